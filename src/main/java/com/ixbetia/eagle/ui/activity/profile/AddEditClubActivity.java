/*
 * Screen that creates a new bat record or edits an existing one for the user passed in the
 * launching Intent. It writes changes to the local database first and then sends them to the cloud
 * repository. The "KEY_IS_ADD_CLUB" extra picks the mode: Add mode builds a default club and saves
 * it from the save button, while Edit mode loads a stored club, saves it whenever the user leaves,
 * and offers deletion. Type, length and weight are picked on wheel dialogs that change the shared
 * club field in place, and maker and model come back from SelectMakeModelActivity. Add and update
 * record an action feed row before their request and remove it when the server answers, while
 * delete removes the local row only after the server accepts.
 */
package com.ixbetia.eagle.ui.activity.profile;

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
import com.ixbetia.eagle.net.response.DeleteClubResponse;
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.net.response.UpdateClubResponse;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.wheel.WheelView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AddEditClubComponentImpl;
import unnamed.AddEditClubModule;
import unnamed.AddEditClubView;
import unnamed.ArrayWheelAdapter;
import unnamed.AppPreferences;
import unnamed.BaseballConstants;
import unnamed.CloudService;
import unnamed.ConfirmDialog2;
import de.greenrobot.event.EventBus;
import com.bumptech.glide.Glide;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.NetworkUtil;
import unnamed.NumericWheelAdapter;
import unnamed.ToggleEvent;
import unnamed.TrainingPresenter;
import unnamed.UiTextUtil;

/**
 * Add or edit a club.
 */
public class AddEditClubActivity extends BaseActivity implements AddEditClubView {

	/**
	 * The club to be edited (Edit mode) or added (Add mode).
	 */
	Club club;

	/**
	 * The user who the club is associated with.
	 */
	User user;

	/**
	 * Whether the activity is in Add mode or Edit mode.
	 */
	boolean isAddMode;

	/**
	 * Dialog to show progress.
	 */
	private LoadingDialog progressDialog;

	// Item list arrays for the several number dialogs.
	String[] inchItems;
	String[] quarterItems;
	String[] lengthItems;
	String[] weightItems;
	String[] typeItems;

	/**
	 * Injected in onCreate, then started and stopped along with the activity in onStart and
	 * onStop.
	 */
	@Inject
	public TrainingPresenter presenter;

	// UI controls.
	@InjectView(R.id.iv_top_bar_right)
	ImageView mIvAddClub;

	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvBack;

	@InjectView(R.id.tv_top_bar_title)
	TextView mTvTitle;

	@InjectView(R.id.add_club_image)
	ImageView addClubImage;

	@InjectView(R.id.add_club_type_name)
	TextView addClubTypeName;

	@InjectView(R.id.club_type1_tv)
	FontTextView clubType1Tv;

	@InjectView(R.id.club_model_tv)
	FontTextView clubModelTv;

	@InjectView(R.id.club_length_tv)
	FontTextView clubLengthTv;

	@InjectView(R.id.club_weight_tv)
	FontTextView clubWeightTv;

	@InjectView(R.id.add_club_save_btn)
	FontTextView addClubSaveBtn;

	private String tag = AddEditClubActivity.class.getSimpleName();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The component injects the presenter here, before onStart can call it.
		AddEditClubComponentImpl.builder()
				.zeppComponent(((ZeppApplication) getApplication()).getZeppComponent())
				.addEditClubModule(new AddEditClubModule(this))
				.build()
				.inject(this);

		setContentView(R.layout.activity_add_edit_club);

		// Views are bound before loadClub runs, because in Edit mode loadClub hides and disables
		// some of them.
		ButterKnife.inject(this);

		// A missing extra counts as Add mode; loadClub, setupViews and onBackPressed read the same
		// extra again with the same default instead of using this field.
		isAddMode = getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true);
		initItemLists();
		loadClub();
		setupViews();
	}

	/**
	 * Load the club to be edited (Edit mode) or the default club (Add mode).
	 */
	private void loadClub() {
		// The user is read first because createDefaultClub copies the user's server id into the
		// new club.
		user = (User) getIntent().getSerializableExtra("KEY_USER");
		if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
			// Add mode.
			createDefaultClub(1);
		} else {
			// Edit mode.
			long clubId = getIntent().getLongExtra("KEY_CLUB_IDS", -1L);
			// A missing id extra becomes -1; if no club comes back, setupViews leaves the fields
			// unfilled because it skips a null club.
			club = DBManager.getInstance().getClubById(clubId);
			// For a user whose connected value is 2 the club is shown but cannot be changed:
			// delete is hidden and the model, length and weight fields stop taking clicks.
			if (user.getConnected() == 2) {
				mIvAddClub.setVisibility(View.INVISIBLE);  // Hide the Delete icon.
				// Prohibit clicking.
				clubModelTv.setClickable(false);
				clubLengthTv.setClickable(false);
				clubWeightTv.setClickable(false);
				// Change to white.
				clubModelTv.setTextColor(Color.WHITE);
				clubModelTv.setTextColor(Color.WHITE);
				clubLengthTv.setTextColor(Color.WHITE);
				clubWeightTv.setTextColor(Color.WHITE);
			}
		}
	}

	/**
	 * Create item lists for the several number dialogs.
	 */
	private void initItemLists() {
		// Whole-inch labels 24 through 44, 21 entries, so wheel index i stands for i + 24 inches
		// in selectClubLength.
		inchItems = new String[21];
		for (int i = 0; i < 21; i++) {
			inchItems[i] = String.valueOf(i + 24);
		}

		// One label per PROGRESS_STEPS entry; selectClubLength reads the chosen index as a count
		// of quarter inches.
		quarterItems = new String[BaseballConstants.PROGRESS_STEPS.length];
		for (int i = 0; i < quarterItems.length; i++) {
			quarterItems[i] = String.valueOf(BaseballConstants.PROGRESS_STEPS[i]);
		}

		// Labels 60 through 114, 55 entries.
		lengthItems = new String[55];
		for (int i = 0; i < 55; i++) {
			lengthItems[i] = String.valueOf(i + 60);
		}

		// Weight labels 10 through 38 oz, so index i stands for i + 10.
		weightItems = new String[29];
		for (int i = 0; i < 29; i++) {
			weightItems[i] = String.valueOf(i + 10);
		}
		// Names for type values 1 to 3, so wheel index i matches type i + 1 in selectClubType.
		typeItems = new String[3];
		for (int i = 1; i <= 3; i++) {
			typeItems[i - 1] = DBManager.getInstance().getClubTypeName(i);
		}
	}

	private void setupViews() {
		// Add mode shows a close icon and the save button; Edit mode shows a back icon, turns the
		// right icon into delete and hides save, since Edit mode saves on leaving.
		if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
			mIvBack.setImageResource(R.drawable.common_topnav_x_white);
			mIvAddClub.setVisibility(View.INVISIBLE);
			addClubSaveBtn.setVisibility(View.VISIBLE);
		} else {
			mIvBack.setImageResource(R.drawable.common_topnav_back);
			mIvAddClub.setImageResource(R.drawable.common_delete_withcircle);
			addClubSaveBtn.setVisibility(View.GONE);
			clubType1Tv.setTextColor(Color.WHITE);
		}

		// club is null in Edit mode when no row matched the id, and the views then keep their
		// layout defaults.
		if (club != null) {
			mTvTitle.setText(club.getType1_name());
			addClubTypeName.setText(
					club.getType1_name() + " " + UiTextUtil.formatLength(club.getLength()));
			Glide.with(this).load(
					UiTextUtil.getClubImageUrl(club.getThumbnail_url(), ClubsRepository.CLUB_IMAGE_RES_LEVEL.X2,
							ClubsRepository.CLUB_IMAGE_SCALE_LEVEL.LARGE)).into(addClubImage);

			clubType1Tv.setText(club.getType1_name());
			clubLengthTv.setText(UiTextUtil.formatLengthInches(club.getLength()));
			clubModelTv.setText(club.getMaker_name() + " " + club.getModel_name());
			clubWeightTv.setText(club.getWeight() + " oz");
		}
	}

	/**
	 * Create the default club which will be added (Add mode).
	 *
	 * @param type1 type of the club.
	 */
	private void createDefaultClub(int type1) {
		// An existing club object is reused and overwritten, so picking a new type in Add mode
		// resets maker, model, length and weight to these defaults.
		if (club == null) {
			club = new Club();
		}

		club.setType1(type1);
		club.setType2(1);
		club.setModel_id(type1);
		club.setMaker_id(0);
		club.setWeight(30.0);
		club.setGrip_position(1);
		club.setGrip_posture(1);
		// 83.82 is 33 × 2.54, which the quarter-inch branch of selectClubLength reads back as 33
		// inches.
		club.setLength(83.82);
		club.setMaker_name("Generic");
		club.setModel_name(DBManager.getInstance().getClubTypeName(type1));
		// The server id starts at 0; addClub replaces it with the first id in the server response.
		club.setS_id(0l);
		club.setShaft1(1);
		club.setShaft2(0);
		club.setSet_id(0);
		// Needs user to be set, which loadClub does before calling this.
		club.setUser_id(user.getS_id());
		// The type fills both placeholders of the image URL.
		club.setThumbnail_url(
				String.format(Locale.US, "http://assets.example/images/baseball_bats/v2/0_%d_%d_s@2x.png", type1,
						type1));
		club.setType1_name(DBManager.getInstance().getClubTypeName(club.getType1()));
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override public void onStop() {
		super.onStop();
		presenter.onStop();
	}

	/**
	 * Refresh UI after user change the club.
	 */
	public void refreshClubViews() {
		if (club != null) {
			addClubTypeName.setText(
					club.getType1_name() + " " + UiTextUtil.formatLength(club.getLength()));
			Glide.with(this).load(
					UiTextUtil.getClubImageUrl(club.getThumbnail_url(), ClubsRepository.CLUB_IMAGE_RES_LEVEL.X2,
							ClubsRepository.CLUB_IMAGE_SCALE_LEVEL.LARGE)).into(addClubImage);

			clubType1Tv.setText(club.getType1_name());
			mTvTitle.setText(club.getType1_name());
			clubLengthTv.setText(UiTextUtil.formatLengthInches(club.getLength()));
			clubModelTv.setText(club.getMaker_name() + " " + club.getModel_name());
			clubWeightTv.setText(club.getWeight() + " oz");
		}
	}

	/**
	 * The back icon shares onBackPressed, so in Edit mode it also saves the club.
	 */
	@OnClick(R.id.iv_top_bar_left)
	@Override public void goBack() {
		onBackPressed();
	}

	/**
	 * Top-right icon, shown only in Edit mode and hidden for a user whose connected value is 2;
	 * deleteClub runs only after the user confirms.
	 */
	@OnClick({ R.id.iv_top_bar_right }) public void goDeleteClub() {
		final ConfirmDialog2 confirmDialog = new ConfirmDialog2(AddEditClubActivity.this);
		confirmDialog.setTitle(R.string.str_common_attention);
		confirmDialog.setPrimaryStyle();
		confirmDialog.setMessage(R.string.str_common_delete_club);
		confirmDialog.setPositiveText(R.string.str_common_button_delete);
		confirmDialog.setNegativeText(R.string.s_cancel);
		TextView msg = confirmDialog.getMessageView();
		msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		confirmDialog.setNegativeListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});

		confirmDialog.setPositiveListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				confirmDialog.dismiss();
				deleteClub();
			}
		});

		confirmDialog.show();
	}

	/**
	 * Refuses to delete the user's last bat; otherwise sends the delete while a blocking progress
	 * dialog is shown.
	 */
	private void deleteClub() {
		// Should have at least one club, could not delete all clubs.
		if (isOnlyClub()) {
			MessageDialogs.showMessage(AddEditClubActivity.this, R.drawable.common_exclamationmark,
					"This is your last bat"
			);
			return;
		}

		DeleteClubRequest deleteClubRequest = new DeleteClubRequest();
		// Only this club's server id is sent.
		deleteClubRequest.setBat_ids(new long[] { club.getS_id() });

		// A sub user's generated id is sent when it is positive, otherwise null.
		deleteClubRequest.setSubuser_generated_id(
				user.getGenerated_id() > 0 ? new Long(user.getGenerated_id()) : null);
		// The progress dialog cannot be cancelled, so the screen stays until onCompleted or
		// onError hides it.
		showProgress();

		// The request runs on the io scheduler, but callbacks arrive on the main thread because
		// they touch dialogs and finish the activity.
		CloudService.getInstance()
				.getRepository()
				.removeUserBats(deleteClubRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
					// The local row is removed only once the server has accepted the delete.
					@Override public void onNext(Object o) {
						handleDeleteClubResponse((DeleteClubResponse) o);
					}

					// The screen closes only after the delete stream completes. On error, or a
					// status other than 200, it stays open and shows the network message.
					@Override public void onCompleted() {
						Logger2.debug(tag, "DELETE club:onCompleted club s id = %d", club.getS_id());
						hideProgress();
						// Go back to previous activity to reflect the change (deleted one club).
						finish();
					}

					@Override public void onError(Throwable e) {
						Logger2.debug(tag, "DELETE club:onError club S id = %d, error = %s", club.getS_id(),
								e.getMessage());
						hideProgress();
						MessageDialogs.showMessage(AddEditClubActivity.this, R.drawable.common_exclamationmark,
								R.string.str_error_network_conn
						);
					}

					public void handleDeleteClubResponse(DeleteClubResponse deleteClubResponse) {
						Logger2.debug(tag, "DELETE club:onNext  status = %d", deleteClubResponse.getStatus());
						// A refused delete is thrown, which the subscriber passes on to onError.
						if (deleteClubResponse.getStatus() != 200) {
							throw new IllegalStateException(deleteClubResponse.getMessage());
						}
						DBManager.getInstance().deleteClubBySId(club.getS_id());
					}
				});
	}

	/**
	 * Is this club the only one for the user?
	 */
	private boolean isOnlyClub() {
		// True for one stored club and also for zero.
		return DBManager.getInstance().countClubsByUser(user) <= 1;
	}

	@OnClick(R.id.club_type1_tv) void selectClubType() {
		// Could not change Type of a club.
		if (isAddMode) {

			final WheelView wheel = new WheelView(this);

			wheel.setViewAdapter(new ArrayWheelAdapter<String>(AddEditClubActivity.this, typeItems));

			// Type values start at 1 and the wheel at 0, so type 1 maps to index 0; out-of-range
			// types are clamped to the ends of typeItems.
			int index = club.getType1().intValue() - 1;
			if (index < 0) {
				index = 0;
			} else if (typeItems.length > 0 && index > typeItems.length - 1) {
				index = typeItems.length - 1;
			}
			wheel.setCurrentItem(index);

			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setView(wheel);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done),
					new DialogInterface.OnClickListener() {

						@Override public void onClick(DialogInterface dialog, int which) {
							// Index 2 becomes type 3, and createDefaultClub then rebuilds the
							// whole club for that type, dropping any earlier maker, length or
							// weight picks.
							int index = wheel.getCurrentItem();
							int type1 = index + 1;
							createDefaultClub(type1);
							refreshClubViews();
							dialog.dismiss();
						}
					}

			);
			dialog.show();
		}
	}

	@OnClick(R.id.club_model_tv) void selectModel() {
		// Request code 1 is what onActivityResult checks before reading the chosen model.
		Intent intent = new Intent(this, SelectMakeModelActivity.class);
		intent.putExtra("type_1", club.getType1());
		intent.putExtra("type_2", club.getType2());
		// Let SelectMakeModelActivity to load models and return the selected one.
		startActivityForResult(intent, 1);
	}

	@OnClick(R.id.club_length_tv) void selectClubLength() {
		// Unit setting 1 uses a single wheel of whole values 60 to 114 written straight into
		// length; any other setting converts length to inches and uses a whole-inch wheel and a
		// quarter wheel.
		if (AppPreferences.getInstance().getUnitConfig() == 1) {
			final WheelView wheel = new WheelView(this);
			wheel.setVisibleItems(5);
			wheel.setViewAdapter(
					new NumericWheelAdapter(this, 60, 114, "%d inches"));
			// Adding 0.5 before the cast rounds to the nearest whole, so 83.82 gives 84 and index
			// 24; the index is then clamped to 0..54, matching the 55 entries.
			int index = (int) (club.getLength() + 0.5) - 60;
			if (index < 0) {
				index = 0;
			} else if (index <= 54) {
				// In range.
			} else {
				index = 54;
			}
			wheel.setCurrentItem(index);

			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setView(wheel);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done),
					new DialogInterface.OnClickListener() {

						@Override public void onClick(DialogInterface dialog, int which) {
							Logger2.debug("WheelTest", "select index: " + which);
							int index = wheel.getCurrentItem();
							// Index 24 stores 84.0.
							double lengthInch = index + 60;
							club.setLength(lengthInch);
							clubLengthTv.setText(UiTextUtil.formatLengthInches(club.getLength()));
							dialog.dismiss();
						}
					}

			);
			dialog.show();
		} else {
			// Build the dialog and bind it to the two wheel views.
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.wheel_select_club_length, null);
			final WheelView wheel = (WheelView) dialogView.findViewById(R.id.clubLength1);
			final WheelView wheel2 = (WheelView) dialogView.findViewById(R.id.clubLength2);

			// Select the current dialog item.
			float value = (float) (club.getLength() / 2.54);
			int inchValue = (int)Math.floor(value);
			float inchValue2 = value - inchValue;
			// Whole inches start at 24, so 33 inches is index 9, clamped to 0..20 for the 21
			// labels.
			int inchIndex = (inchValue - 24);
			int quarterIndex = 0;

			if (inchIndex < 0) {
				inchIndex = 0;
			} else if (inchIndex <= 20) {
				// In range.
			} else {
				inchIndex = 20;
			}

			// Round the fraction to the nearest quarter inch.
			if (inchValue2 >= 0.875) {
				// A fraction of 0.875 or more moves up to the next whole inch with quarter index
				// 0, so 33.9 becomes 34 and index 10.
				inchValue += 1;
				inchIndex += 1;
			} else if (inchValue2 >= 0.75f && inchValue2 < 0.875) {
				quarterIndex = 3;
			} else {
				// Picks the first quarter within 0.125 of the fraction: 0.5 matches i = 2 and 0.3
				// matches i = 1.
				for (int i = 0; i < 4; i++){
					if (Math.abs(inchValue2 - i * 1f / 4f) <= 0.125f) {
						quarterIndex = i;
						break;
					}
				}
			}

			// Set up the two wheels.
			wheel.setViewAdapter(new ArrayWheelAdapter<String>(this, inchItems));
			wheel.setCurrentItem(inchIndex);
			wheel2.setViewAdapter(new ArrayWheelAdapter<String>(this, quarterItems));
			wheel2.setCurrentItem(quarterIndex);
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setView(dialogView);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done),
					new DialogInterface.OnClickListener() {

						@Override public void onClick(DialogInterface dialog, int which) {
							int index1 = wheel.getCurrentItem();
							int index2 = wheel2.getCurrentItem();
							// Converts back to length: index 9 and quarter 2 give 33.5 inches, and
							// 33.5 × 2.54 is 85.09.
							double lengthInch = (index1 + 24) + (index2 / 4.0);
							lengthInch = lengthInch * 2.54;
							club.setLength(lengthInch);
							Logger2.debug(tag, "club length:" + club.getLength());
							clubLengthTv.setText(UiTextUtil.formatLengthInches(club.getLength()));
							dialog.dismiss();
						}
					}

			);
			dialog.show();
		}
	}

	@OnClick(R.id.club_weight_tv) void selectClubWeight() {
		final WheelView wheel = new WheelView(this);

		wheel.setViewAdapter(new ArrayWheelAdapter<String>(AddEditClubActivity.this, weightItems));

		// Weight 30.0 gives index 20; the cast truncates, so 30.9 also gives 20, and the index is
		// clamped to the 29 labels.
		int index = (int) (club.getWeight() - 10.0);
		if (index < 0) {
			index = 0;
		} else if (weightItems.length > 0 && index > weightItems.length - 1) {
			index = weightItems.length - 1;
		}
		wheel.setCurrentItem(index);

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(wheel);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done),
				new DialogInterface.OnClickListener() {

					@Override public void onClick(DialogInterface dialog, int which) {
						int index = wheel.getCurrentItem();
						// Index 20 stores 30 oz.
						club.setWeight(index + 10);
						clubWeightTv.setText(club.getWeight() + " oz");
						dialog.dismiss();
					}
				}

		);
		dialog.show();
	}

	/**
	 * Edit mode leaves through updateClub, which saves the club and then finishes; Add mode closes
	 * without storing the unsaved club.
	 */
	@Override public void onBackPressed() {
		if (getIntent().getBooleanExtra("KEY_IS_ADD_CLUB", true)) {
			// Add mode.
			finish();
		} else {
			// Edit mode.
			updateClub();
		}
	}

	@OnClick(R.id.add_club_save_btn) void addClub() {
		// Not allow to add an existent club.
		if (isAlreadyInList()) {
			MessageDialogs.showMessage(this, R.drawable.common_exclamationmark,
					R.string.s_this_bat_is_already_in_your_list
			);
			return;
		}
		// Check if has net connected.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			MessageDialogs.showMessage(this, R.drawable.common_exclamationmark, R.string.str_error_network_conn);
			return;
		}

		// The local row and its action feed row are written before the request; the feed row is
		// removed only when the response carries at least one bat id.
		DBManager.getInstance().insertClub(club);

		saveAddClubFeed();

		Long subUserGeneratedId = null;
		if (user.getGenerated_id() > 0) {
			// This is a sub user.
			subUserGeneratedId = new Long(user.getGenerated_id());
		}
		// Copies the club's fields into a single-bat request.
		final AddClubRequest request = new AddClubRequest();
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
		request.setBats(new AddClubRequest.Bats[] { bat });
		request.setSubuser_generated_id(subUserGeneratedId);
		// Subscribe and observe both use io, so these callbacks run off the main thread and only
		// log, write the database and post an event; the activity finishes right after
		// subscribing, without waiting for the reply.
		CloudService.getInstance().getRepository().addUserBats(request).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer() {
			@Override public void onNext(Object o) {
				AddClubResponse response = (AddClubResponse) o;
				handleAddClubResponse(response);
			}

			public void handleAddClubResponse(AddClubResponse addClubResponse) {
				// An empty or missing id list leaves the club with server id 0 and keeps its feed
				// row.
				if (addClubResponse.bat_ids == null || addClubResponse.bat_ids.length <= 0) {
					Logger2.debug(tag, "addclub:onNext error club id = %d", club.getId());
					return;
				}
				Logger2.debug(tag, "addclub:onNext club s id = %d, status = %d", addClubResponse.bat_ids[0],
						addClubResponse.getStatus()
				);
				// Save the bat id returned by the server.
				club.setS_id(addClubResponse.bat_ids[0]);
				DBManager.getInstance().updateClub(club);
				// Feed type 9 with the local id matches the row that saveAddClubFeed inserted.
				DBManager.getInstance().deleteActionFeed(user.getId(), 9, club.getId());
			}

			@Override public void onError(Throwable e) {
				Logger2.debug(tag, "addclub:onError club  id = %d, error = %s", club.getId(), e.getMessage());
			}

			@Override public void onCompleted() {
				Logger2.debug(tag, "addclub:onCompleted club s id = %d", club.getS_id());
				// Posted whenever the add stream completes, including after an empty id list, but
				// not after an error.
				EventBus.getDefault().post(new ToggleEvent(true));
			}
		});
		finish();
	}

	private boolean isAlreadyInList() {
		return DBManager.getInstance().resolveClubIndex(user, club) > 0;
	}

	/**
	 * Update the club to local database and server.
	 */
	void updateClub() {
		// Edit mode saves on every exit, whether or not any field changed, first locally and then
		// to the server.
		DBManager.getInstance().updateClub(club);

		saveUpdateClubFeed();

		Long subUserGeneratedId = null;
		if (user.getGenerated_id() > 0) {
			// This is a sub user.
			subUserGeneratedId = new Long(user.getGenerated_id());
		}
		// Built from the whole club plus the sub user id, which is null when the generated id is
		// not positive.
		final UpdateClubRequest request = new UpdateClubRequest(club, subUserGeneratedId);
		CloudService.getInstance()
				.getRepository()
				.updateUserBats(request)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Observer() {
					@Override public void onNext(Object o) {
						UpdateClubResponse response = (UpdateClubResponse) o;
						handleUpdateClubResponse(response);
					}

					// Removes the feed row that saveUpdateClubFeed inserted, type 1 keyed by the
					// server id, whatever status the response carries.
					public void handleUpdateClubResponse(UpdateClubResponse response) {
						Logger2.debug(tag, "updateClubs:onNext club s id = %d, status = %d", club.getS_id(),
								response.getStatus()
						);
						// Delete the feed after submission successfully.
						DBManager.getInstance()
								.deleteActionFeed(user.getId(), 1, club.getS_id());
					}

					@Override public void onError(Throwable e) {
						Logger2.debug(tag, "updateClubs:onError club s id = %d, error = %s", club.getS_id(),
								e.getMessage()
						);
					}

					@Override public void onCompleted() {
						Logger2.debug(tag, "updateClubs:onCompleted club s id = %d", club.getS_id());
					}
				});
		finish();
	}

	/**
	 * Insert add club actionfeed.
	 */
	private void saveAddClubFeed() {
		Logger2.debug(tag, "[insertAddClubFeed]");
		// Add feeds are keyed by the local id because the server id is not known yet; update feeds
		// use the server id.
		DBManager.getInstance().insertActionFeed(user.getId(), 9, club.getId());
	}

	/**
	 * Insert update club actionfeed.
	 */
	private void saveUpdateClubFeed() {
		Logger2.debug(tag, "[insertUpdateClubFeed]");
		DBManager.getInstance().insertActionFeed(user.getId(), 1, club.getS_id());
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Applies only the result of selectModel's request 1 with RESULT_OK; the type fields stay
		// as they were, while the bat's weight, maker, model, length and image overwrite the club.
		if (requestCode == 1 && resultCode == RESULT_OK) {

			// The data from intent, a Model processed by SelectMakeModelActivity.
			FetchModelListResponse.Bats bat =
					(FetchModelListResponse.Bats) intent.getSerializableExtra("KEY_SELECTED_MODEL_CLUB");
			Logger2.debug(tag, "onActivityResult request = %d, result = %d, data = %s", requestCode, resultCode,
					bat.getModel_name()
			);
			// Set this bat's parameter into the current club.
			club.setWeight((int) bat.getWeight());
			club.setMaker_id(bat.getMaker_id());
			club.setMaker_name(bat.getMaker_name());
			club.setModel_id(bat.getModel_id());
			club.setModel_name(bat.getModel_name());
			club.setLength(bat.getLength());
			club.setThumbnail_url(bat.getThumbnail_url());

			// Refresh UI.
			refreshClubViews();
		}
	}

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
		}

		// One LoadingDialog is created lazily and reused; its progress view is hidden, and back
		// presses and outside touches cannot dismiss it.
		progressDialog.getProgressView().setVisibility(View.GONE);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	private void hideProgress() {
		// Does nothing if showProgress has never run.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
