/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): makes rows whose value is edited in a dialog. */
package com.polestar.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;

public class DebugModelItemEditFac {

    public static DebugModelItem create(final DebugModelItemEdit.ISettingEdit edit) {
        return new DebugModelItem() {
            @Override
            public String title() {
                return edit.showTitle();
            }

            @Override
            public String value() {
                return edit.defaultValue();
            }

            @Override
            public void onClick(Context context) {
                Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                final EditText input = new EditText(activity);
                input.setText(edit.defaultValue());
                new AlertDialog.Builder(activity)
                        .setTitle(edit.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(edit.rightButtonShow().isEmpty() ? "OK" : edit.rightButtonShow(),
                                (dialog, which) -> edit.onChangeValue(activity, input.getText().toString()))
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        };
    }

    /** Obfuscated name of create. */
    public static DebugModelItem a(DebugModelItemEdit.ISettingEdit edit) {
        return create(edit);
    }

    /** Instance form used by some callers. */
    public DebugModelItem b(DebugModelItemEdit.ISettingEdit edit) {
        return create(edit);
    }

    public static class DebugModelItemEdit {
        public interface ISettingEdit {
            String defaultValue();

            boolean onChangeValue(Context context, String value);

            default String showTitle() {
                return "";
            }

            default String rightButtonShow() {
                return "";
            }

            default String editDialogTitleShow() {
                return "";
            }
        }

        /** An edit row with its texts given up front. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String rightButton;
            private final String dialogTitle;

            public JumpTestISettingEdit(String defaultValue, String title, String rightButton, String dialogTitle) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.rightButton = rightButton;
                this.dialogTitle = dialogTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }
    }
}
