/*
 * Builds the in-app debug settings screen as a DebugModel of ten items, each an anonymous callback
 * object that supplies titles, a current value and an onChangeValue handler. Some items only
 * persist a value in the PropertyStore singleton, AppSettings or ServerSettings. Others route a
 * device-id value through writeOverrideFile, which rewrites one line of a text file on external
 * storage and may fire an AccountApi request. Items that change the server URL or the device
 * identity then call clearAllPrefs, show a toast and restart the process two seconds later, so
 * every write they make must finish before that restart is scheduled.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.ServerSettings;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.ProcessPhoenix;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.j;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.polestar.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.polestar.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountApi;
import unnamed.MainThreadPoster;
import unnamed.ChannelResolver;
import unnamed.AppConstants;
import unnamed.DeviceIdCodec;

public class DebugMenu {
    /**
     * Returns the string stored under a decoded PropertyStore key, or "" when nothing is stored;
     * createDebugModel uses it as the starting text of the item4_0 edit field.
     */
    public static String getSavedValue() {
        return PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Builds the single-choice item that switches the server base URL; the activity is captured by
     * the change callback for clearing prefs, showing the toast and restarting.
     */
    public static DebugModelItem createEnvironmentItem(Activity activity) {
        DebugModelItem item = new DebugModelItemChangeFac()
                .b(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String changePageTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public List<ExpandItem<String>> defaultValue() {
                        List<ExpandItem<String>> list = new ArrayList<>();
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return AppConstants.BASE_URL;
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        return list;
                    }

                    @Override
                    public String defaultChange() {
                        StringBuilder sb = new StringBuilder();
                        // The same getBaseUrl(true) call is repeated in onChangeValue, so the
                        // label shown and the no-op check both compare against one source.
                        String s = NetRequestParams.getBaseUrl(true);
                        if (AppConstants.BASE_URL.equals(s)) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // With no matching option the label part stays empty, so the result is
                        // just a newline followed by the URL.
                        return sb.append("\n").append(s).toString();
                    }

                    @Override
                    public void onChangeValue(Context context, ExpandItem<String> data) {
                        String targetUrl = data.data();
                        String s = NetRequestParams.getBaseUrl(true);
                        // Choosing the URL already in use returns early, so no prefs are cleared
                        // and no restart happens.
                        if (s.equals(targetUrl)) {
                            return;
                        }

                        // The new URL is stored before prefs are cleared and before the restart is
                        // posted, so the restarted process starts with it.
                        ServerSettings.getInstance().setBaseUrl(targetUrl);
                        SharedPrefs.clearAllPrefs(activity);
                        ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        // The 2000 ms delay matches Toast.LENGTH_SHORT, so the message can be read
                        // before the process is killed; onKillProcess lets the Umeng analytics
                        // agent save its data first.
                        MainThreadPoster.postToMainDelayed(() -> {
                            MobclickAgent.onKillProcess(activity.getApplicationContext());
                            ProcessPhoenix.triggerRebirth(activity);
                        }, 2000L);
                    }
                });
        return item;
    }

    /**
     * Stores the value under a decoded PropertyStore key with no checks; the caller in item4_0
     * validates it first.
     */
    private static void saveSetting(String value) {
        PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Persists an override id and writes it into a shared text file on external storage, replacing
     * this app's previous entry there, then may send an AccountApi request using a stored numeric
     * code.
     */
    private static void writeOverrideFile(String value) {
        // The raw argument is saved before it is normalised below, so the stored value can differ
        // from what goes into the file.
        PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        // Both an empty value and one equal to a decoded marker string become "", so the file
        // entry is written with an empty id.
        if (TextUtils.isEmpty(value) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            value = "";
        }
        String uid = value;

        // The path is the external storage root with a decoded relative suffix appended.
        String fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(fileName);

        // A missing file and its parent directories are created first. If creation fails the
        // IOException is dropped, the read below fails and is swallowed too, and the builder then
        // holds only the new entry.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        // Keep every line except the one carrying this app's entry, which is appended anew below
        StringBuilder sb = new StringBuilder();
        // Each kept line gets its own "\n". For example, a three-line file whose second line
        // starts with j.i() yields the first and third lines, each ending in a newline, with the
        // new entry after them.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(j.i())) {

                    sb.append(line);
                    sb.append("\n");
                }
            }
        } catch (Exception e) {
        }
        // The new entry is j.i(), a decoded separator and the id, with no trailing newline; the
        // next call's readLine still returns it as the last line, so it is filtered out again.
        sb.append(j.i()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(uid);
        // Opening with append set to false truncates the file, so the builder's contents become
        // the whole file.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, false))){
            writer.write(sb.toString());
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A numeric string stored under a decoded key triggers requestWithCode with that code and
        // two null arguments. An empty or missing value skips the request; non-numeric text is
        // caught and only logged.
        String str = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(str)) {
            try {
                int code = Integer.parseInt(str);
                AccountApi.getInstance().requestWithCode(code, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds every item and returns them in one DebugModel; the activity is captured by the
     * callbacks that restart the app.
     */
    public static DebugModel createDebugModel(Activity activity) {
        DebugModelItem itemEnvironment = createEnvironmentItem(activity);

        // Edit item for a numeric setting kept in PropertyStore; it starts with the stored value,
        // or null when nothing is stored.
        DebugModelItem item2 = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit(){

                    @Override
                    public String defaultValue() {
                        return PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Only non-empty input is checked. "12" is saved, "abc" shows an error
                        // toast and returns false so nothing is stored, and "" is saved as is,
                        // which clears the setting.
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                        PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
        });

        // Three-way choice that rewrites the device-id override file; the option values 0, 1 and 2
        // select the branches in onChangeValue.
        DebugModelItem item3 = new DebugModelItemChangeFac()
                .b(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String changePageTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public List<ExpandItem<Integer>> defaultValue() {
                        List<ExpandItem<Integer>> list = new ArrayList<>();
                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 0;
                            }
                        });
                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 1;
                            }
                        });
                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 2;
                            }
                        });
                        return list;
                    }

                    @Override
                    public String defaultChange() {
                        // Derives the current choice from the stored string: without the first
                        // decoded substring it returns one label; otherwise it returns a second
                        // label if the string also contains another decoded substring, and a third
                        // if not. The null check covers a store that returns null despite the ""
                        // default.
                        String value = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        if (value == null || !value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }

                    @Override
                    public void onChangeValue(Context context, ExpandItem<Integer> data) {
                        // Option 0 writes an empty id. Options 1 and 2 write the Android id
                        // followed by one of two decoded suffixes, so each choice yields a
                        // distinct id for the same device.
                        switch (data.data()) {
                            case 0:
                                writeOverrideFile("");
                                break;
                            case 1:
                                writeOverrideFile(DeviceUtils.getAndroidId(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;

                            case 2:
                                writeOverrideFile(DeviceUtils.getAndroidId(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                        }
                        // These steps run whichever option was picked, so even re-selecting the
                        // current option clears prefs and restarts the app.
                        SharedPrefs.clearAllPrefs(activity);
                        ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                        MainThreadPoster.postToMainDelayed(() -> {
                            MobclickAgent.onKillProcess(activity.getApplicationContext());
                            ProcessPhoenix.triggerRebirth(activity);
                        }, 2000L);
                    }
                });

        // Edit item that starts from getSavedValue() and uses the same integer check as item2. An
        // accepted value goes through saveSetting and takes effect without a restart.
        DebugModelItem item4_0 = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getSavedValue(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                if(!TextUtils.isEmpty(value)){
                    try{
                        Integer.parseInt(value);
                    }catch (NumberFormatException e){
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                saveSetting(value);
                return true;
            }
        });

        // The device id read here is shared by the next three items: item4 shows it encoded and
        // item4_1 and item4_2 show it as is.
        String androidId = NetRequestParams.getDeviceId(AppContextProvider.getContext());
        // Edit item whose text is the device id encoded by DeviceIdCodec, so an encoded id copied
        // from another device can be pasted in to take on that identity.
        DebugModelItem item4 = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(DeviceIdCodec.encode(androidId), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Text that DeviceIdCodec cannot turn into a non-empty id is rejected with a toast
                // before anything is written.
                String deviceId = DeviceIdCodec.decode(value);

                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                writeOverrideFile(deviceId);

                SharedPrefs.clearAllPrefs(activity);

                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                // After scheduling the restart the callback still returns false, the same value as
                // the rejection path.
                return false;
            }
        });
        // Edit item that takes a plain device id; entering the decoded marker resets it to "", and
        // any other text, including empty text, is written directly.
        DebugModelItem item4_1 = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                String deviceId;
                // An empty value needs no branch here, because writeOverrideFile also turns ""
                // into an empty id.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                    deviceId = "";
                } else {
                    deviceId = value;
                }
                writeOverrideFile(deviceId);

                SharedPrefs.clearAllPrefs(activity);

                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                return false;
            }
        });
        // Like item4_1, except that empty input produces a new id instead of clearing it.
        DebugModelItem item4_2 = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                String deviceId;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                    deviceId = "";
                } else if (TextUtils.isEmpty(value)) {
                    deviceId = String.valueOf(System.currentTimeMillis());
                } else {
                    deviceId = value;
                }
                writeOverrideFile(deviceId);

                SharedPrefs.clearAllPrefs(activity);

                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                return false;
            }
        });

        // Edit item for the channel value, showing what ChannelResolver reports for the
        // application context.
        DebugModelItem itemChannel = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return ChannelResolver.getChannel(AppContextProvider.getContext());
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input is refused without a toast and nothing is stored.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        // The decoded marker is stored as "", so a non-empty keyword is the way to
                        // clear the channel from this dialog.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                            value = "";
                        }
                        PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // Edit item for the integer held by AppSettings; its current value is shown as text
        // through string concatenation.
        DebugModelItem item5 = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return "" + AppSettings.getInstance().getCachedInt();
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input returns false silently; a parseable number is stored with
                        // setCachedInt, and a parse failure shows an error toast. Both toasts use
                        // the application context, not the dialog's.
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                int cachedInt = Integer.parseInt(value);
                                AppSettings.getInstance().setCachedInt(cachedInt);
                                ToastUtils.show(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return true;
                            } catch (NumberFormatException e) {
                                ToastUtils.show(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                        return false;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // Edit item for an integer kept as text in PropertyStore, shown as "0" when nothing is
        // stored.
        DebugModelItem item6 = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(0));
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                int cachedInt = Integer.parseInt(value);
                                // The parsed int is stored back as text, not the raw input, so
                                // "007" is saved as "7" and "+5" as "5".
                                PropertyStore.getInstance().save(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(cachedInt));
                                ToastUtils.show(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return true;
                            } catch (NumberFormatException e) {
                                ToastUtils.show(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                        return false;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // The items are appended in the order they are listed, under a decoded title, using the
        // application context instead of the activity.
        return DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemEnvironment)
                .appendItem(item2)
                .appendItem(item3)
                .appendItem(item4_0)
                .appendItem(item4)
                .appendItem(item4_1)
                .appendItem(item4_2)
                .appendItem(itemChannel)
                .appendItem(item5)
                .appendItem(item6);
    }
}
