/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): makes on/off rows; a click flips the value. */
package com.polestar.core.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemSwitchFac {

    public DebugModelItem b(final DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItem() {
            private Boolean current;

            @Override
            public String title() {
                return setting.showTitle();
            }

            @Override
            public String value() {
                return String.valueOf(isOn());
            }

            private boolean isOn() {
                return current != null ? current : setting.defaultValue();
            }

            @Override
            public void onClick(Context context) {
                if (setting.canClick()) {
                    current = !isOn();
                    setting.onChangeValue(context, current);
                }
            }
        };
    }

    public static class DebugModelItemSwitch {
        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean newValue);

            default boolean canClick() {
                return true;
            }
        }
    }
}
