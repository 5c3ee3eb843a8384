// Stand-in for the Yodo1 MAS ad SDK's build options.
package com.yodo1.mas.helper.model;

public class Yodo1MasAdBuildConfig {
    public final boolean userPrivacyDialog;

    Yodo1MasAdBuildConfig(boolean userPrivacyDialog) {
        this.userPrivacyDialog = userPrivacyDialog;
    }

    /**
     * Only the privacy-dialog option exists here; the SDK's builder has more.
     */
    public static class Builder {
        private boolean userPrivacyDialog;

        public Builder enableUserPrivacyDialog(boolean enable) {
            userPrivacyDialog = enable;
            return this;
        }

        public Yodo1MasAdBuildConfig build() {
            return new Yodo1MasAdBuildConfig(userPrivacyDialog);
        }
    }
}
