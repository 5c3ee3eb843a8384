/*
 * A BaseListHolder of MediaItems.MediaItem that adds nothing of its own.
 */
package galvezo;

import mediasource.BaseListHolder;
import mediasource.MediaItems;

public final class GalveZoStateStore extends BaseListHolder<MediaItems.MediaItem>
{
}
