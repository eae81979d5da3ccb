/*
 * Lets the user create a new club record or edit or delete an existing one. onCreate injects the
 * presenter, binds views, reads the add/edit flag, fills the picker value arrays, loads or builds
 * the club and renders it. Each picker dialog (type, length, weight) or the model screen's result
 * changes the shared club object in place and then calls refreshClubViews. In add mode the save
 * button writes the club to the local database and the server; in edit mode the back button does
 * this through updateClub2. Both finish without waiting for the server, while deletion waits for a
 * server status before removing the local row.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.net.request.AddClubRequest;
import com.ixbetia.eagle.net.request.DeleteClubRequest;
import com.ixbetia.eagle.net.request.UpdateClubRequest;
import com.ixbetia.eagle.net.response.AddClubResponse;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.net.response.UpdateClubResponse;
import com.ixbetia.eagle.wheel.WheelView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ImageLoader;
import unnamed.ClubModule;
import unnamed.ClubComponentBuilder;
import unnamed.ServerApi;
import unnamed.ClubPresenter;
import unnamed.ClubView;
import unnamed.UserNameFormatter;
import unnamed.LengthFractions;
import unnamed.AppSettings;
import unnamed.ArrayWheelAdapter;
import unnamed.NumericWheelAdapter2;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.ToastHelper;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog2;

public class AddEditClubActivity extends Activity implements ClubView {
    /**
     * Log tag for most Logger calls; addClub's and updateClub2's callbacks pass a literal name
     * instead.
     */
    String tag = AddEditClubActivity.class.getSimpleName();

    /**
     * Filled by the component injection in onCreate; started in onStart and stopped in onStop.
     */
    @Inject public ClubPresenter presenter;

    @InjectView(R.id.iv_back) ImageView mIvBack;
    @InjectView(R.id.tv_title) TextView mTvTitle;
    @InjectView(R.id.iv_add_club) ImageView mIvAddClub;

    @InjectView(R.id.add_club_img) ImageView addClubImage;
    @InjectView(R.id.add_club_type_name) TextView addClubTypeName;
    @InjectView(R.id.club_type_1_tv) FontTextView clubType1Tv;
    @InjectView(R.id.club_model_tv) FontTextView clubModelTv;
    @InjectView(R.id.club_weight_tv) FontTextView clubWeightTv;
    @InjectView(R.id.club_length_tv) FontTextView clubLengthTv;
    @InjectView(R.id.add_club_save_btn) FontTextView addClubSaveBtn;

    /**
     * Picker value arrays built once by initWheelValues; a wheel position i selects array entry i,
     * so each picker converts between a value and its index by a fixed offset.
     */
    String[] lengthIntegerValues;
    String[] lengthFractionValues;
    String[] lengthInchValues;
    String[] weightValues;
    String[] clubTypeNames;

    /**
     * The single record that every picker edits in place; built by createDefaultClub in add mode
     * or loaded from DBManager in edit mode. updateViews and refreshClubViews skip rendering while
     * it is null.
     */
    Club club;
    /**
     * Only selectClubType reads this flag; the other methods read the same intent extra again.
     */
    boolean isAddMode;

    /**
     * Read from the KEY_USER extra. Its s_id becomes a new club's owner, generated_id becomes the
     * sub-user id sent to the server, and connected == 2 switches the screen to read-only.
     */
    User user;

    /**
     * Created on the first showProgress call and reused for later ones.
     */
    private LoadingDialog2 progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must inject the presenter here, before onStart calls presenter.start().
        ClubComponentBuilder.builder().appComponent(((ZeppApplication)getApplication()).getAppComponent())
                .clubModule(new ClubModule(this))
                .build().inject(this);

        // ButterKnife.inject looks views up in the layout, so setContentView has to come first.
        setContentView(R.layout.activity_add_edit_club);
        ButterKnife.inject(this);

        // A missing extra means add mode.
        isAddMode = getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true);

        initWheelValues();
        // Runs after view binding because its read-only branch changes views, and before
        // updateViews, which renders the club it loads.
        loadClubFromIntent();
        updateViews();
    }

    private void loadClubFromIntent() {
        // user is set before createDefaultClub runs, because that method reads user.getS_id().
        user = (User) getIntent().getSerializableExtra("KEY_USER");
        if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
            // Type 1 is the first of the three types listed in clubTypeNames.
            createDefaultClub(1);
        } else {
            // get club by id
            long id = getIntent().getLongExtra("KEY_CLUB_IDS", -1);
            // When the extra is missing the lookup uses id -1.
            club = DBManager.getInstance().getClub(id);
            // The type row is left clickable here because selectClubType already ignores taps
            // outside add mode.
            if (user.getConnected() == 2) { // club of this user type is read-only
                mIvAddClub.setVisibility(View.INVISIBLE);
                clubModelTv.setClickable(false);
                clubLengthTv.setClickable(false);
                clubWeightTv.setClickable(false);

                clubModelTv.setTextColor(Color.WHITE);
                clubModelTv.setTextColor(Color.WHITE);
                clubLengthTv.setTextColor(Color.WHITE);
                clubWeightTv.setTextColor(Color.WHITE);
            }
        }
    }

    private void initWheelValues() {
        // Whole inches 24 to 44, so index = inches - 24; selectClubLength clamps its position to
        // 0..20 to match.
        lengthIntegerValues = new String[21];
        for (int i = 0; i < 21; i++) {
            lengthIntegerValues[i] = String.valueOf(24 + i);
        }

        // Stored as strings and parsed back with Double.valueOf on save; selectClubLength treats
        // positions 0..3 as quarter-inch steps within this array.
        lengthFractionValues = new String[LengthFractions.VALUES.length];
        for (int i = 0; i < lengthFractionValues.length; ++i) {
            lengthFractionValues[i] = String.valueOf(LengthFractions.VALUES[i]);
        }

        // Values 60 to 114, 55 entries, the same span as the inches-mode wheel adapter.
        lengthInchValues = new String[55];
        for (int i = 0; i < 55; ++i) {
            lengthInchValues[i] = String.valueOf(60 + i);
        }

        // Weights 10 to 38 oz, so index = weight - 10.
        weightValues = new String[29];
        for (int i = 0; i < 29; ++i) {
            weightValues[i] = String.valueOf(10 + i);
        }

        // Type ids 1..3 go to slots 0..2, which is why selectClubType converts with index + 1.
        int count = 3;
        clubTypeNames = new String[count];
        for (int i = 1; i <= count; ++i) {
            clubTypeNames[i-1] = DBManager.getInstance().getClubTypeName(i);
        }
    }

    /**
     * Sets the mode-specific header and buttons, then renders the club with the same field
     * formatting as refreshClubViews.
     */
    private void updateViews() {
        if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
            mIvBack.setImageResource(R.drawable.ic_arrow_back_wt_24);
            mIvAddClub.setVisibility(View.INVISIBLE);
            addClubSaveBtn.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setImageResource(R.drawable.ic_arrow_back_24);
            // Only the icon changes here, so the INVISIBLE state set by loadClubFromIntent for
            // read-only users stays.
            mIvAddClub.setImageResource(R.drawable.icon_delete);
            // Edit mode has no save button; leaving through onBackPressed saves via updateClub2.
            addClubSaveBtn.setVisibility(View.GONE);
            clubType1Tv.setTextColor(Color.WHITE);
        }

        if (club != null) {

            mTvTitle.setText(club.getType1_name());

            addClubTypeName.setText(club.getType1_name() + " " +
                    UserNameFormatter.formatTitleLength((double) club.getLength()));

            ImageLoader.with(this)
                    .load(UserNameFormatter.buildImageUrl(club.getThumbnail_url(), ClubsRepository.CLUB_IMAGE_RES_LEVEL.X2,
                            ClubsRepository.CLUB_IMAGE_SCALE_LEVEL.LARGE)).into(addClubImage);
            clubType1Tv.setText(club.getType1_name());
            clubLengthTv.setText(UserNameFormatter.formatLength((double) club.getLength()));
            clubModelTv.setText(club.getMaker_name() + " " + club.getModel_name());
            clubWeightTv.setText(club.getWeight() + " oz");
        }
    }

    /**
     * Resets the club to defaults for the given type, reusing the existing object, so any model,
     * weight or length chosen earlier is overwritten. Defaults: weight 30 oz (weight wheel index
     * 20) and length 83.82, which is 83.82 / 2.54 = 33 inches (length wheel position 9).
     */
    final void createDefaultClub(int clubType) {
        if (club == null) {
            club = new Club();
        }
        club.setType1(clubType);
        club.setType2(1);
        // The model id takes the type number itself, e.g. type 2 gives model 2.
        club.setModel_id(clubType);
        club.setMaker_id(0);
        
        club.setWeight(30d);
        club.setGrip_position(1);
        club.setGrip_posture(1);
        club.setLength(83.82d);
        
        club.setMaker_name("Generic");
        club.setModel_name(DBManager.getInstance().getClubTypeName(clubType));
        
        // s_id 0 marks a club without a server id.
        club.setS_id(0l);
        club.setShaft1(1);
        club.setShaft2(0);
        club.setSet_id(0);
        // user must be set; loadClubFromIntent assigns it before calling this.
        club.setUser_id(user.getS_id());
        // Locale.US keeps the formatted type numbers in ASCII digits whatever the device locale.
        club.setThumbnail_url(String.format(Locale.US, "http://cf3.assets.app.example/images/baseball_bats/v2/0_%d_%d_s@2x.png", clubType, clubType));
        club.setType1_name(DBManager.getInstance().getClubTypeName(club.getType1()));
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Starting the presenter in onStart and stopping it in onStop ties it to the time the screen
     * is visible.
     */
    @Override protected void onStart() {
        super.onStart();

        presenter.start();
    }

    @Override protected void onStop() {
        super.onStop();

        presenter.stop();
    }

    /**
     * Called after every picker change; unlike updateViews it leaves the mode-specific header and
     * buttons alone.
     */
    public void refreshClubViews() {
        if (club != null) {
            addClubTypeName.setText(club.getType1_name() + " " +
                    UserNameFormatter.formatTitleLength((double) club.getLength()));

            ImageLoader.with(this)
                    .load(UserNameFormatter.buildImageUrl(club.getThumbnail_url(), ClubsRepository.CLUB_IMAGE_RES_LEVEL.X2,
                            ClubsRepository.CLUB_IMAGE_SCALE_LEVEL.LARGE)).into(addClubImage);
            clubType1Tv.setText(club.getType1_name());
            mTvTitle.setText(club.getType1_name());
            clubLengthTv.setText(UserNameFormatter.formatLength((double) club.getLength()));
            clubModelTv.setText(club.getMaker_name() + " " + club.getModel_name());
            clubWeightTv.setText(club.getWeight() + " oz");
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Asks for confirmation first; only the OK button calls deleteClub2, after dismissing the
     * dialog.
     */
    @OnClick(R.id.iv_add_club)
    public void goDeleteClub() {
        final ConfirmDialog2 deleteDialog = new ConfirmDialog2(this);
        deleteDialog.setTitle(R.string.delete);
        deleteDialog.showCancelButton();
        deleteDialog.setMessageText(R.string.confrim_delete_club);
        deleteDialog.setNegativeText(R.string.cancel);
        deleteDialog.setPositiveText(R.string.ok);
        deleteDialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        deleteDialog.setNegativeListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setPositiveListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteDialog.dismiss();
                deleteClub2();
            }
        });
        deleteDialog.show();

    }

    /**
     * Refuses when the user has at most one club. Otherwise it asks the server to delete the club
     * by its s_id and, only on status 0, deletes the local row and finishes. Any other status just
     * hides the progress through onCompleted, with no toast.
     */
    final void deleteClub2() {
        if (isLastClub()) {
            ToastHelper.showText(this, R.drawable.ico_red_alert, "This is your last bat");
        } else {
            DeleteClubRequest requestBody = new DeleteClubRequest();
            requestBody.setBat_ids(new long[] {club.getS_id()});
            // A generated_id of 0 or below is sent as null.
            requestBody.setSubuser_generated_id(
                    user.getGenerated_id() > 0
                            ? Long.valueOf(user.getGenerated_id())
                            : null);

            showProgress();
            // Inside the anonymous Subscriber, this is the subscriber, so the activity is captured
            // here for the toast.
            final AddEditClubActivity v = this;
            ServerApi.getInstance().getService().deleteClub(requestBody)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
                @Override public void onCompleted() {
                    hideProgress();
                }

                @Override public void onError(Throwable e) {
                    hideProgress();
                    Logger.error(tag, "[deleteClub2]  error! ", e);
                    ToastHelper.showText(v, R.drawable.ico_red_alert, "Failed to delete bat");
                }

                @Override public void onNext(BaseResponse data) {
                    Logger.warn(tag, "[deleteClub2] code = %d, status = %d", data.getCode(), data.getStatus());
                    if (data.getStatus() == 0) {
                        DBManager.getInstance().deleteClub(club);
                        finish();
                    }
                }
            });
        }
    }

    private boolean isLastClub() {
        // Using <= 1 also covers a count of 0.
        return DBManager.getInstance().getClubCount(user) <= 1;
    }

    /**
     * Does nothing outside add mode, which keeps the type fixed while editing.
     */
    @OnClick(R.id.club_type_1_tv)
    void selectClubType() {
        if (isAddMode) {
            final WheelView wheel = new WheelView(this);
            wheel.setViewAdapter(new ArrayWheelAdapter<String>(this, clubTypeNames));
            // Type ids start at 1; the clamp keeps the wheel in range, e.g. type 5 gives 4, then
            // clamps to 2.
            int i = club.getType1() - 1;
            if (i < 0) {
                i = 0;
            } else if (clubTypeNames.length > 0 && i > clubTypeNames.length - 1) {
                i = clubTypeNames.length - 1;
            }
            wheel.setCurrentItem(i);

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(wheel);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.specify),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            int index = wheel.getCurrentItem();
                            // update club model, weight, length
                            createDefaultClub(index + 1);
                            dialog.dismiss();
                            refreshClubViews();
                        }
                    });
            dialog.show();
        }

    }

    /**
     * Request code 1 is the one onActivityResult accepts.
     */
    @OnClick(R.id.club_model_tv)
    void selectModel() {
        Intent intent = new Intent(this, SelectMakeModelActivity.class);
        intent.putExtra("type_1", club.getType1());
        intent.putExtra("type_2", club.getType2());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.club_length_tv)
    void selectClubLength() {
        int position;

        // Unit setting 1 shows one wheel of whole values 60..114. Any other setting shows two
        // wheels, whole inches plus a fraction, and converts the stored length to centimetres.
        if (AppSettings.getInstance().getLengthUnit() == 1) {

            final WheelView wheel = new WheelView(this);
            // init wheel
            wheel.setVisibleItems(5);
            // 55 positions, from 60 to 114, matching the 0..54 clamp below.
            wheel.setViewAdapter(new NumericWheelAdapter2(this, 60, 114, "%d inches"));
            // set current item
            position = (int) ((club.getLength()) + 0.5);
            position -= 60;
            if (position < 0) {
                position = 0;
            } else if (position > 54) {
                position = 54;
            }
            wheel.setCurrentItem(position);

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(wheel);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.specify),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {

                            int index = wheel.getCurrentItem();
                            index += 60;
                            // Stores the shown value directly, e.g. position 24 stores 84.0.
                            club.setLength((double) index);
                            dialog.dismiss();
                            refreshClubViews();
                        }
                    });
            dialog.show();

        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_club_length_setting, null /*root*/);
            final WheelView wheelLength = (WheelView) inflate.findViewById(R.id.wheel_club_length);
            final WheelView wheelLengthFrac = (WheelView) inflate.findViewById(R.id.wheel_club_fraction);

            // split the length into whole inches and a quarter-inch fraction
            float lengthInInches = (float) (club.getLength() / 2.54d);
            // Example: 83.82 / 2.54 is 33. If float rounding lands just under, i = 32 and f is
            // near 1, so the round-up branch still gives pos 9 and fraction slot 0.
            int i = (int)Math.floor(lengthInInches);
            float f = lengthInInches - i;

            // Clamped to the 21 entries of lengthIntegerValues.
            int pos = i - 24;
            if (pos < 0) {
                pos = 0;
            } else if (pos > 20) {
                pos = 20;
            }

            int fracPos = 0;
            // A fraction of 0.875 or more rounds up to the next whole inch; this increment comes
            // after the clamp.
            if (f >= 0.875) {
                fracPos = 0;
                pos += 1;
            } else if (f >= 0.75 && f < 0.875){
                fracPos = 3;
            } else {
                // Below 0.75, picks the first quarter within 0.125 of f: f = 0.3 gives k = 1,
                // since |0.3 - 0.25| = 0.05.
                for (int k = 0; k < 4; k++) {
                    float frac = k *1.0f/4;
                    if (Math.abs(f-frac) <= 0.125) {
                        fracPos = k;
                        break;
                    }
                }
            }

            wheelLength.setViewAdapter(new ArrayWheelAdapter<String>(this, lengthIntegerValues));
            wheelLength.setCurrentItem(pos);

            wheelLengthFrac.setViewAdapter(new ArrayWheelAdapter<String>(this, lengthFractionValues));
            wheelLengthFrac.setCurrentItem(fracPos);

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(inflate);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.specify),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {

                            int index = wheelLength.getCurrentItem();
                            // Whole inches plus the fraction entry, then * 2.54 stores
                            // centimetres. For example, 33 inches with a fraction of 0.25 stores
                            // 84.455.
                            double length = Integer.valueOf(lengthIntegerValues[index]) +
                                    Double.valueOf(lengthFractionValues[wheelLengthFrac.getCurrentItem()]);
                            club.setLength(length * 2.54);

                            dialog.dismiss();
                            refreshClubViews();
                        }
                    });
            dialog.show();
        }
    }

    @OnClick(R.id.club_weight_tv)
    void selectClubWeight() {
        final WheelView wheel = new WheelView(this);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(this, weightValues));
        // The int cast truncates: 30 oz gives index 20, and 30.7 also gives 20.
        int i = (int) ((club.getWeight()) - 10);
        if (i < 0) {
            i = 0;
        } else if (weightValues.length > 0 && i > weightValues.length - 1) {
            i = weightValues.length - 1;
        }
        wheel.setCurrentItem(i);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(wheel);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.specify),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        int index = wheel.getCurrentItem();
                        // Inverse of the offset above: index 20 stores 30.
                        club.setWeight(index + 10);
                        dialog.dismiss();
                        refreshClubViews();
                    }
                });
        dialog.show();
    }

    /**
     * Add mode leaves without saving. Edit mode saves through updateClub2, which calls finish
     * itself.
     */
    @Override public void onBackPressed() {
        if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
            finish();
        } else {
            updateClub2();
        }
    }

    @OnClick(R.id.add_club_save_btn)
    void addClub() {
        if (isDuplicateClub()) {
            ToastHelper.showTextRes(AddEditClubActivity.this,
                    R.drawable.ico_red_alert, R.string.club_exist);
        } else if (NetworkChecker.isNetworkAvailable(this)) {
            // insert to local database
            DBManager.getInstance().insertClub(club);

            // insert feed
            insertAddClubFeed();

            // insert to server(network)
            Long gid = user.getGenerated_id() > 0
                    ? Long.valueOf(user.getGenerated_id())
                    : null;

            AddClubRequest params = new AddClubRequest();

            AddClubRequest.Bats bat = new AddClubRequest.Bats();
            bat.setLength(club.getLength());
            bat.setMaker_id(club.getMaker_id());
            bat.setModel_id(club.getModel_id());
            bat.setPosition(club.getGrip_position());
            bat.setPosture(club.getGrip_posture());
            bat.setPrimary_type(club.getType1());
            bat.setSecondary_type(club.getType2());
            bat.setPrimary_shaft(club.getShaft1());
            bat.setSecondary_shaft(club.getShaft2());
            bat.setWeight(club.getWeight());
            bat.setSet_id(club.getSet_id());

            params.setBats(new AddClubRequest.Bats[] { bat });
            params.setSubuser_generated_id(gid);

            // The response is observed on the io thread and onError is empty. The activity
            // finishes without waiting, so the local row stays even if the server call fails.
            ServerApi.getInstance().getService().addClub(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<AddClubResponse>() {
                        @Override public void onCompleted() {

                        }

                        @Override public void onError(Throwable e) {

                        }

                        @Override public void onNext(AddClubResponse data) {
                            if (data.getStatus() == 0) {
                                Logger.info("AddEditClubActivity", "[addClub]  successful");
                            } else {
                                Logger.warn("AddEditClubActivity", "[addClub]  error! status code = %d",
                                        data.getStatus());
                            }
                        }
                    });

            finish();

        } else {
            ToastHelper.showTextRes(AddEditClubActivity.this,
                    R.drawable.ico_red_alert, R.string.api_fail_network_error2);
        }
    }

    private boolean isDuplicateClub() {
        return DBManager.getInstance().countDuplicateClubs(user, club) > 0;
    }

    /**
     * Same pattern as addClub: update the local row, add a feed entry, send the request without
     * waiting, then finish. There is no duplicate or network check here.
     */
    void updateClub2() {
        // update local database
        DBManager.getInstance().updateClub(club);

        // add feed
        insertUpdateClubFeed();

        // update server
        Long gid = user.getGenerated_id() > 0
                ? Long.valueOf(user.getGenerated_id())
                : null;

        // The request is built from the whole club rather than chosen fields.
        UpdateClubRequest params = new UpdateClubRequest(club, gid);

        ServerApi.getInstance().getService().updateClub(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<UpdateClubResponse>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(UpdateClubResponse data) {
                        if (data.getStatus() == 0) {
                            Logger.info("AddEditClubActivity", "[addClub]  successful");
                        } else {
                            Logger.warn("AddEditClubActivity", "[addClub]  error! status code = %d",
                                    data.getStatus());
                        }
                    }
                });

        finish();
    }

    private void insertAddClubFeed() {
        Logger.info(tag, "[insertAddClubFeed]");
        // The add feed is keyed by the local id with code 9; the update feed uses the server s_id
        // with code 1.
        DBManager.getInstance().insertFeed(user.getId().longValue(), 9, club.getId().longValue());
    }

    private void insertUpdateClubFeed() {
        Logger.info(tag, "[insertUpdateClubFeed]");
        DBManager.getInstance().insertFeed(user.getId().longValue(), 1, club.getS_id().longValue());
    }

    /**
     * Applies the model chosen in SelectMakeModelActivity. Only request 1 with RESULT_OK is
     * handled, and the type fields stay unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            FetchModelListResponse.Bats bat = (FetchModelListResponse.Bats)data.getSerializableExtra("KEY_SELECTED_MODEL_CLUB");
            Logger.info(tag, "onActivityResult request = %d, result = %d, data = %s",
                    requestCode, resultCode, bat.getModel_name());

            // update club properties
            club.setWeight((int) bat.getWeight());
            club.setMaker_id(bat.getMaker_id());
            club.setMaker_name(bat.getMaker_name());
            club.setModel_id(bat.getModel_id());
            club.setModel_name(bat.getModel_name());
            club.setLength(bat.getLength());
            club.setThumbnail_url(bat.getThumbnail_url());
            refreshClubViews();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while a delete is running.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2(this);
        }
        progressDialog.getTextView().setVisibility(View.GONE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress never created the dialog.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
