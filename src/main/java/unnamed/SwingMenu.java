/*
 * Shows the bottom action menu for a recorded swing and saves the edits made in it. show keeps the
 * swing's exit speed, hit type and favourite flag in static fields, builds the menu items and
 * builds a BottomMenuDialog whose listener edits the swing object in memory. On dismiss it writes
 * the swing to the database and the cloud only if one of the kept values changed. The latest
 * dialog is held in the static menuDialog, which every item click dismisses and which check closes
 * when another activity owns it. showPrimarySportDialog is a separate prompt asking a user with no
 * primary sport to pick one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.BottomMenuItemView;

import java.io.File;

public class SwingMenu extends ConfirmDialog {

    /**
     * Only the most recently built menu is held here; item clicks dismiss this one, which in turn
     * fires the save check in the dismiss listener.
     */
    private static BottomMenuDialog menuDialog;

    /**
     * Values read from the swing when show opens, compared with the swing's values on dismiss to
     * decide whether to save; because they are static, they hold only one swing's values at a
     * time.
     */
    private static double ballExitSpeed;
    private static int hitType;
    private static int favoriteFlag;

    /** A screen coming back closes a swing menu that another screen left open. */
    public static void check(Activity activity) {
        if (menuDialog != null && menuDialog.isShowing() && menuDialog.getOwnerActivity() != activity) {
            menuDialog.dismiss();
        }
    }

    public static void show(final Context context, View anchor, final Swing swing, final SwingMenuListener listener, final int menuType) {
        if (swing != null) {
            ballExitSpeed = swing.getBall_exit_speed();
            hitType = swing.getHit_type();
            favoriteFlag = swing.getIs_favorite();
        }

        // Unit config 0 means miles per hour, and any other value shows kilometres per hour; the
        // swing's speed is kept in miles per hour either way.
        final boolean isMph = AppPreferences.getInstance().getUnitConfig() == 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_history_bottom_menu, null);

        BottomMenuItemView drawVideoItem = (BottomMenuItemView) linearLayout.findViewById(R.id.bmi_draw_video);
        BottomMenuItemView compareItem = (BottomMenuItemView) linearLayout.findViewById(R.id.bmi_compare);
        BottomMenuItemView shareItem = (BottomMenuItemView) linearLayout.findViewById(R.id.bmi_share);
        BottomMenuItemView deleteItem = (BottomMenuItemView) linearLayout.findViewById(R.id.bmi_delete);
        BottomMenuItemView lockItem = (BottomMenuItemView) linearLayout.findViewById(R.id.bmi_lock);

        drawVideoItem.setItem(R.string.str_common_draw_video, com.ixbetia.eagle.R.drawable.training_swingoption_drawonvideo_white, R.drawable.common_bg_selector_9);
        compareItem.setItem(R.string.str_common_compare_swing, com.ixbetia.eagle.R.drawable.training_swingoption_compare_white, R.drawable.common_bg_selector_8);
        shareItem.setItem(R.string.str_common_share_swing, com.ixbetia.eagle.R.drawable.training_swingoption_share_white, R.drawable.common_bg_selector_7);
        deleteItem.setItem(R.string.str_common_del_swing, com.ixbetia.eagle.R.drawable.training_swingoption_delete_white, R.drawable.common_bg_selector_3);
        lockItem.setItem(R.string.str_common_lock_screen, com.ixbetia.eagle.R.drawable.training_swingoption_lockscreen_white, R.drawable.common_bg_selector_2);

        if (swing == null) {
            drawVideoItem.setVisibility(View.GONE);
        } else {
            // Draw on video appears only for menu type 2, and only when the swing's clip exists as
            // a regular file.
            if (menuType == 2) {

                File file = VideoClipUtil.getVideoFile(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
                if (file.exists() && file.isFile()) {
                    drawVideoItem.setVisibility(View.VISIBLE);
                } else {
                    drawVideoItem.setVisibility(View.GONE);
                }
            } else {
                drawVideoItem.setVisibility(View.GONE);
            }
        }

        BottomMenuDialog.Listener menuListener = new BottomMenuDialog.Listener() {

            @Override
            public void onTagToggled(boolean selected) {
                if (swing != null) {
                    if (selected) {
                        // Tagging sets hit type 3 and untagging sets 0; hit type 3 is also the
                        // check used below to show the tag as selected.
                        swing.setHit_type(3);
                    } else {
                        swing.setHit_type(0);
                    }
                }
            }

            @Override
            public void onSpeedChanged(int speed) {
                // A speed of 0 or less is ignored. In kph mode the entry is converted to miles and
                // cut to an int: if 100 km/h converts to about 62.1, then 62 is stored.
                if ((swing != null) && (speed > 0)) {
                    if (isMph) {
                        swing.setBall_exit_speed(speed);
                    } else {
                        speed = (int) UnitUtils.kilometersToMiles(speed);
                        swing.setBall_exit_speed(speed);
                    }
                }
            }
        };

        drawVideoItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each item calls the caller's listener, if there is one, and then dismisses the
                // menu, which runs the save check.
                if (listener != null) {
                    listener.onDrawVideo();
                }
                if (menuDialog != null) {
                    menuDialog.dismiss();
                }
            }
        });

        compareItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (swing != null) {
                    // Compare opens directly from here and needs no listener, but it only acts
                    // when there is a swing.
                    ActivityLauncher.openCompareChoose(context, swing.getUser_id(), swing.getL_id(), false);
                }
                if (menuDialog != null) {
                    menuDialog.dismiss();
                }
            }
        });

        shareItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(menuType);
                }
                if (menuDialog != null) {
                    menuDialog.dismiss();
                }
            }
        });

        deleteItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(menuType);
                }
                if (menuDialog != null) {
                    menuDialog.dismiss();
                }
            }
        });

        lockItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLock();
                }
                if (menuDialog != null) {
                    menuDialog.dismiss();
                }
            }
        });

        String unit = isMph ? context.getString(R.string.str_common_mph) : context.getString(R.string.str_unit_kph);

        String tag = null;
        double speed = 0;
        boolean selected = false;
        boolean showSubUserTag = false;
        // Without a swing only the lock item remains. A swing whose s_user_id is negative keeps
        // only compare and lock.
        if (swing == null) {
            drawVideoItem.setVisibility(View.GONE);
            shareItem.setVisibility(View.GONE);
            deleteItem.setVisibility(View.GONE);
            compareItem.setVisibility(View.GONE);
        } else {
            if (swing.getS_user_id() < 0) {
                drawVideoItem.setVisibility(View.GONE);
                shareItem.setVisibility(View.GONE);
                deleteItem.setVisibility(View.GONE);
            }

            speed = swing.getBall_exit_speed();
            if (!isMph) {
                // The stored mph value is shown as whole kilometres per hour, rounded: 62 mph
                // shows as 100 if the conversion gives about 99.8.
                speed = (int) Math.round(UnitUtils.milesToKilometers(speed));
            }

            selected = swing.getHit_type() == 3;

            // The sub-user tag shows only for a positive s_user_id.
            showSubUserTag = swing.getS_user_id() > 0;

            User user = DBManager.getInstance().getUserById(swing.getUser_id());
            tag = user.getFirst_name() + " " + user.getLast_name();
        }

        menuDialog = new BottomMenuDialog.Builder(context)
                .setTagBackground(com.ixbetia.eagle.R.drawable.training_swingoption_tag_selector)
                .setContent(linearLayout)
                .setTagBitmap((Bitmap) null)
                .setShowTag(showSubUserTag)
                .setSelected(selected)
                .setTitle(context.getString(R.string.str_baseball_tag_speed).toUpperCase())
                .setSpeedLimited(isMph)
                .setUnit(unit)
                .setSpeed(speed)
                .setSelectedTags(R.string.str_common_linedrive, R.string.str_common_tag_as)
                .setListener(menuListener)
                .build();

        menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger2.logInfo("BottomMenuDialogUtil", "setOnDismissListener");
                if (swing != null) {
                    // The swing is saved only if its speed, hit type or favourite flag differs
                    // from what show read; closing without changes writes nothing.
                    if ((ballExitSpeed != swing.getBall_exit_speed()) || (hitType != swing.getHit_type()) || (favoriteFlag != swing.getIs_favorite())) {
                        Logger2.logInfo("BottomMenuDialogUtil", "setOnDismissListener update swing");

                        // The local database is updated before the cloud call.
                        DBManager.getInstance().updateSwing(swing);

                        CloudService.getInstance().updateSwingExtra(swing);
                    }
                }
            }
        });

        menuDialog.showAt(anchor);
    }

    /**
     * Callbacks for the menu items that need the caller; onShare and onDelete receive the menuType
     * that was passed to show.
     */
    public interface SwingMenuListener {

        void onShare(int menuType);

        void onDelete(int menuType);

        void onDrawVideo();

        void onLock();
    }

    public static void showPrimarySportDialog(Context context) {
        // Runs only when there is a current user whose primary sport is still 0.
        if (UserManager.getInstance().getCurrentUser() == null || UserManager.getInstance().getCurrentUser().getPrimary_sport() != 0) {
            return;
        }
        final ConfirmDialog2 dialog = new ConfirmDialog2(context);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setPrimaryStyle();
        dialog.setTitle(R.string.str_common_primarysport);
        dialog.setContentRes(R.string.str_baseball_primary_sport_caption);
        dialog.setTopButtonRes(com.ixbetia.eagle.R.string.str_common_baseball);
        dialog.setBottomButtonRes(R.string.str_common_softball);
        dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        dialog.setTopButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top button sets primary sport 2 and the bottom one sets 4. Both change only
                // the user object in memory and record an action feed of type 2 for that user.
                UserManager.getInstance().getCurrentUser().setPrimary_sport(2);
                DBManager.getInstance().insertActionFeed(UserManager.getInstance().getCurrentUser().getId(), 2, UserManager.getInstance().getCurrentUser().getId());
                dialog.dismiss();
            }
        });

        dialog.setBottomButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().getCurrentUser().setPrimary_sport(4);
                DBManager.getInstance().insertActionFeed(UserManager.getInstance().getCurrentUser().getId(), 2, UserManager.getInstance().getCurrentUser().getId());
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
