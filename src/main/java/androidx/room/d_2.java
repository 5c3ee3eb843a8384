/*
 * Each of the two constructors fixes the selector. The QueryInterceptorDatabase form sets 0, and
 * run() passes name and the Object array to QueryInterceptorDatabase.d. The l_2 form sets 1, and
 * run() reaches the default branch, calling l_2.c with the payload before the name.
 */
package androidx.room;

import com.my.target.l_2;
import com.my.target.o_2;

public final class d_2
  implements Runnable
{
  public final String name;
  public final Object owner;
  public final Object payload;
  /**
   * Assigned only by the constructors, so it is always 0 or 1.
   */
  public final int selector;
  
  public d_2(QueryInterceptorDatabase owner, String name, Object[] payload)
  {
    selector = 0;
    this.owner = owner;
    this.name = name;
    this.payload = payload;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      l_2.c((l_2)owner, (o_2)payload, name);
      return;
    case 0: 
      QueryInterceptorDatabase.d((QueryInterceptorDatabase)owner, name, (Object[])payload);
      return;
    }
  }
  
  public d_2(l_2 owner, o_2 payload, String name)
  {
    selector = 1;
    this.owner = owner;
    this.payload = payload;
    this.name = name;
  }
}
