/*
 * Gives the main menu fragment typed references to the views of its scrollable layout. inflate
 * builds the tree under the given container and passes the root to bind, which looks up twenty-one
 * children by id and stores each in a final field. The fields hold the header texts, a radio group
 * for the crew state, and the buttons and labels for shift, car, waybill, filters, calls and the
 * more list, so the fragment sets text and listeners on them directly. getRoot returns the
 * ScrollView root.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.menu.R;

/**
 * Holds the views of fragment_main_menu.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, unlike the LinearLayout roots of the other bindings, and
   * getRoot's return type follows it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textCrewCode;

  @NonNull
  public final TextView textPerformance;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textCrewState;

  /**
   * A RadioGroup keeps at most one RadioButton checked, so only one crew state choice is checked
   * at a time.
   */
  @NonNull
  public final RadioGroup radioGroupCrewStates;

  @NonNull
  public final TextView textShift;

  @NonNull
  public final Button buttonShift;

  @NonNull
  public final TextView textCarInfo;

  @NonNull
  public final Button buttonCarAttributes;

  @NonNull
  public final Button buttonCarReservation;

  @NonNull
  public final Button buttonCarReservationCalendar;

  @NonNull
  public final Button buttonWaybill;

  @NonNull
  public final Button buttonFilters;

  @NonNull
  public final Button buttonDistrib;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonPhotoInspection;

  @NonNull
  public final Button buttonReturnHome;

  @NonNull
  public final Button buttonReferralCode;

  @NonNull
  public final Button buttonMore;

  @NonNull
  public final TextView textMore;

  /**
   * Private, so bind is the only way in; it passes the views in the order of these parameters.
   */
  private FragmentMainMenuBinding(@NonNull ScrollView rootView, @NonNull TextView textDriverName, @NonNull TextView textCrewCode, @NonNull TextView textPerformance, @NonNull TextView textBalance, @NonNull TextView textCrewState, @NonNull RadioGroup radioGroupCrewStates, @NonNull TextView textShift, @NonNull Button buttonShift, @NonNull TextView textCarInfo, @NonNull Button buttonCarAttributes, @NonNull Button buttonCarReservation, @NonNull Button buttonCarReservationCalendar, @NonNull Button buttonWaybill, @NonNull Button buttonFilters, @NonNull Button buttonDistrib, @NonNull Button buttonCall, @NonNull Button buttonPhotoInspection, @NonNull Button buttonReturnHome, @NonNull Button buttonReferralCode, @NonNull Button buttonMore, @NonNull TextView textMore) {
    this.rootView = rootView;
    this.textDriverName = textDriverName;
    this.textCrewCode = textCrewCode;
    this.textPerformance = textPerformance;
    this.textBalance = textBalance;
    this.textCrewState = textCrewState;
    this.radioGroupCrewStates = radioGroupCrewStates;
    this.textShift = textShift;
    this.buttonShift = buttonShift;
    this.textCarInfo = textCarInfo;
    this.buttonCarAttributes = buttonCarAttributes;
    this.buttonCarReservation = buttonCarReservation;
    this.buttonCarReservationCalendar = buttonCarReservationCalendar;
    this.buttonWaybill = buttonWaybill;
    this.buttonFilters = buttonFilters;
    this.buttonDistrib = buttonDistrib;
    this.buttonCall = buttonCall;
    this.buttonPhotoInspection = buttonPhotoInspection;
    this.buttonReturnHome = buttonReturnHome;
    this.buttonReferralCode = buttonReferralCode;
    this.buttonMore = buttonMore;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Callers give the container and the attach flag. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated ScrollView rather than the parent. A
    // non-null parent still lets the inflater build layout params for the root from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup is cast to its declared type. The root has to be a ScrollView and each id must
    // name a view of the matching class, or binding throws ClassCastException.
    return new FragmentMainMenuBinding((ScrollView) rootView,
        (TextView) rootView.findViewById(R.id.text_driver_name),
        (TextView) rootView.findViewById(R.id.text_crew_code),
        (TextView) rootView.findViewById(R.id.text_performance),
        (TextView) rootView.findViewById(R.id.text_balance),
        (TextView) rootView.findViewById(R.id.text_crew_state),
        (RadioGroup) rootView.findViewById(R.id.radio_group_crew_states),
        (TextView) rootView.findViewById(R.id.text_shift),
        (Button) rootView.findViewById(R.id.button_shift),
        (TextView) rootView.findViewById(R.id.text_car_info),
        (Button) rootView.findViewById(R.id.button_car_attributes),
        (Button) rootView.findViewById(R.id.button_car_reservation),
        (Button) rootView.findViewById(R.id.button_car_reservation_calendar),
        (Button) rootView.findViewById(R.id.button_waybill),
        (Button) rootView.findViewById(R.id.button_filters),
        (Button) rootView.findViewById(R.id.button_distrib),
        (Button) rootView.findViewById(R.id.button_call),
        (Button) rootView.findViewById(R.id.button_photo_inspection),
        (Button) rootView.findViewById(R.id.button_return_home),
        (Button) rootView.findViewById(R.id.button_referral_code),
        (Button) rootView.findViewById(R.id.button_more),
        (TextView) rootView.findViewById(R.id.text_more));
  }
}
