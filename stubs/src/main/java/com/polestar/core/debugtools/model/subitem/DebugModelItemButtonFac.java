/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): makes button rows. */
package com.polestar.core.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemButtonFac {

    public DebugModelItem create(final MISettingButton button) {
        return new DebugModelItem() {
            @Override
            public String title() {
                return button.title;
            }

            @Override
            public void onClick(Context context) {
                button.onClick(context);
            }
        };
    }

    /** Obfuscated name of create. */
    public DebugModelItem a(MISettingButton button) {
        return create(button);
    }

    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
