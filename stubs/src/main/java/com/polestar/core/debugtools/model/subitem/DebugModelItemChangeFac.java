/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): makes rows that pick one of several choices in a dialog. */
package com.polestar.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class DebugModelItemChangeFac {

    public <T> DebugModelItem b(final DebugModelItemChange.ISettingChange<T> change) {
        return new DebugModelItem() {
            @Override
            public String title() {
                return change.showTitle();
            }

            @Override
            public String value() {
                return change.defaultChange();
            }

            @Override
            public void onClick(Context context) {
                Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
                final List<ExpandItem<T>> choices = change.defaultValue();
                if (activity == null || choices == null) {
                    return;
                }
                String[] names = new String[choices.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = choices.get(i).showTitle();
                }
                new AlertDialog.Builder(activity)
                        .setTitle(change.changePageTitle())
                        .setItems(names, (dialog, which) -> change.onChangeValue(activity, choices.get(which)))
                        .show();
            }
        };
    }

    public static class DebugModelItemChange {
        public interface ISettingChange<T> {
            String showTitle();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> data);

            default String changePageTitle() {
                return showTitle();
            }

            default String defaultChange() {
                return "";
            }
        }
    }
}
