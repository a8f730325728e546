/*
 * Builds a debug page of actions and toggles backed by shared app state. One button requests
 * device info and restarts the process on success, and another clears the default preferences. A
 * third button fetches one field from an account request and toasts it. Four switches keep their
 * state as strings in PropertyStore. Each switch reads the store whenever defaultValue is called
 * and writes to it on every change, so the store, not the switch object, holds the toggle state.
 * Network results and failures are reported only through toasts raised in the request callbacks.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.ProcessPhoenix;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.polestar.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AccountApi;
import unnamed.UserRequester;

public class DebugMenuBuilder {

    public static DebugModel createDebugModel() {
        // The restart button first toasts, then requests device info and passes a success and an
        // error callback.
        DebugModelItem restartItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            UserRequester.getInstance().requestDeviceInfo(jsonObject -> {
                                ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The restart is reached only from the success callback, so a
                                // failed request leaves the process running and only shows the
                                // error toast.
                                ProcessPhoenix.triggerRebirth(context);
                            }, error -> {
                                ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        } catch (Exception e) {
                            // An exception thrown while starting the request is printed here and
                            // not passed on to the menu.
                            e.printStackTrace();
                        }
                    }

                });

        DebugModelItem clearPrefsItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Toasts are raised before and after the clear. If the clear throws,
                            // the second toast is skipped and only the stack trace is printed.
                            SharedPrefs.getDefaultPrefs(AppContextProvider.getContext()).clear2();
                            ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

        // This switch stores its state as boolean text under a single key.
        DebugModelItem boolFlagItem = new DebugModelItemSwitchFac().b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                String strResult = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Boolean.parseBoolean yields true only for "true" in any letter case. For
                // example, "TRUE" gives true, while null or any other text gives false.
                return Boolean.parseBoolean(strResult);
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                // Boolean.toString writes "true" or "false", which round-trips through
                // parseBoolean in defaultValue.
                PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(newValue));
            }

            @Override
            public boolean canClick() {
                return true;
            }

        });

        DebugModelItem copyDataItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

                    @Override
                    public void onClick(Context context) {
                        try {
                            // Both callbacks toast with the application context instead of the
                            // click context.
                            AccountApi.getInstance().requestPlain(data -> {
                                String text = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ToastUtils.show(AppContextProvider.getContext(), text);
                            }, error -> {
                                ToastUtils.show(AppContextProvider.getContext(), error.getMessage());
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // This switch stores one of two decoded strings under its key instead of a boolean.
        DebugModelItem sourceSwitchItem = new DebugModelItemSwitchFac().b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                // The switch counts as on only when the stored text matches the decoded on-value
                // exactly. TextUtils.equals treats two nulls as equal and one null as unequal, so
                // this check cannot throw.
                return TextUtils.equals(PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                if (newValue) {
                    // The saved text for on must match the comparison value in defaultValue, or
                    // the switch would read back as off after a change.
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }

        });

        // Same string-valued pattern as the switch above, with its own key and values, so the two
        // toggles do not share state.
        DebugModelItem secondSwitchItem = new DebugModelItemSwitchFac().b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return TextUtils.equals(PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                if (newValue) {
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }

        });

        // The third string-valued switch also follows that pattern, and on and off again decide
        // which decoded value is saved.
        DebugModelItem thirdSwitchItem = new DebugModelItemSwitchFac().b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return TextUtils.equals(PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                if (newValue) {
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }

        });

        // Items are shown in append order: actions first, then the boolean switch, the fetch
        // button and the three string-valued switches.
        return DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(restartItem)
                .appendItem(clearPrefsItem)
                .appendItem(boolFlagItem)
                .appendItem(copyDataItem)
                .appendItem(sourceSwitchItem)
                .appendItem(secondSwitchItem)
                .appendItem(thirdSwitchItem);
    }

}
