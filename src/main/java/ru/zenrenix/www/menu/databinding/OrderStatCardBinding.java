/*
 * Binds the views of the order_stat_card layout to typed fields: a divider and sixteen TextViews
 * under a CardView root. inflate() inflates the layout, optionally attaches it, and passes the
 * root to bind(). bind() looks up every child by id and builds the binding only when all seventeen
 * are found. Otherwise it throws, naming the first id that is missing. Because the fields are
 * final and set once in the private constructor, a binding always points at the views of one
 * inflated layout.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ru.zenrenix.www.menu.R;

public final class OrderStatCardBinding implements ViewBinding {
  /**
   * This is kept private and exposed through getRoot(), which narrows the ViewBinding return type
   * to CardView so callers need no cast.
   */
  private final CardView rootView;

  public final MaterialDivider divider;

  public final TextView textOrderCaption3;

  public final TextView textOrderCaption4;

  public final TextView textOrderCaption5;

  public final TextView textOrderChangeCaption;

  public final TextView textOrderChangeValue;

  public final TextView textOrderDistance;

  public final TextView textOrderOtherOperationsCaption;

  public final TextView textOrderOtherOperationsValue;

  public final TextView textOrderPartnerCaption;

  public final TextView textOrderPartnerValue;

  public final TextView textOrderRefusals;

  public final TextView textOrderSum;

  public final TextView textOrderTime;

  public final TextView textOrderTipsCaption;

  public final TextView textOrderTipsValue;

  public final TextView textOrdersCaption;

  /**
   * The constructor is private, so bind() is the only way to create an instance, and it calls the
   * constructor only after every lookup has returned a non-null view.
   */
  private OrderStatCardBinding(CardView rootView, MaterialDivider divider,
      TextView textOrderCaption3, TextView textOrderCaption4,
      TextView textOrderCaption5, TextView textOrderChangeCaption,
      TextView textOrderChangeValue, TextView textOrderDistance,
      TextView textOrderOtherOperationsCaption,
      TextView textOrderOtherOperationsValue, TextView textOrderPartnerCaption,
      TextView textOrderPartnerValue, TextView textOrderRefusals,
      TextView textOrderSum, TextView textOrderTime,
      TextView textOrderTipsCaption, TextView textOrderTipsValue,
      TextView textOrdersCaption) {
    this.rootView = rootView;
    this.divider = divider;
    this.textOrderCaption3 = textOrderCaption3;
    this.textOrderCaption4 = textOrderCaption4;
    this.textOrderCaption5 = textOrderCaption5;
    this.textOrderChangeCaption = textOrderChangeCaption;
    this.textOrderChangeValue = textOrderChangeValue;
    this.textOrderDistance = textOrderDistance;
    this.textOrderOtherOperationsCaption = textOrderOtherOperationsCaption;
    this.textOrderOtherOperationsValue = textOrderOtherOperationsValue;
    this.textOrderPartnerCaption = textOrderPartnerCaption;
    this.textOrderPartnerValue = textOrderPartnerValue;
    this.textOrderRefusals = textOrderRefusals;
    this.textOrderSum = textOrderSum;
    this.textOrderTime = textOrderTime;
    this.textOrderTipsCaption = textOrderTipsCaption;
    this.textOrderTipsValue = textOrderTipsValue;
    this.textOrdersCaption = textOrdersCaption;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * nowhere, so the caller must add getRoot() to a parent itself.
   */
  public static OrderStatCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderStatCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes inflate return the
    // layout root rather than the parent, which is what bind() needs. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_stat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of order_stat_card. If the root view is not a CardView, the cast at
   * construction throws ClassCastException, and this happens only after all the lookups have
   * succeeded.
   */
  public static OrderStatCardBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the view that was
    // not found. The code after the block therefore runs only on failure, and the return inside
    // the block runs only when all seventeen views exist.
    missingId: {
      // The lookups run in a fixed order, so when several views are missing, the error reports the
      // first one in this sequence. The divider is checked before any text view.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_order_caption_3;
      TextView textOrderCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCaption3 == null) {
        break missingId;
      }

      id = R.id.text_order_caption_4;
      TextView textOrderCaption4 = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCaption4 == null) {
        break missingId;
      }

      id = R.id.text_order_caption_5;
      TextView textOrderCaption5 = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCaption5 == null) {
        break missingId;
      }

      id = R.id.text_order_change_caption;
      TextView textOrderChangeCaption = ViewBindings.findChildViewById(rootView, id);
      if (textOrderChangeCaption == null) {
        break missingId;
      }

      id = R.id.text_order_change_value;
      TextView textOrderChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderChangeValue == null) {
        break missingId;
      }

      id = R.id.text_order_distance;
      TextView textOrderDistance = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDistance == null) {
        break missingId;
      }

      id = R.id.text_order_other_operations_caption;
      TextView textOrderOtherOperationsCaption = ViewBindings.findChildViewById(rootView, id);
      if (textOrderOtherOperationsCaption == null) {
        break missingId;
      }

      id = R.id.text_order_other_operations_value;
      TextView textOrderOtherOperationsValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderOtherOperationsValue == null) {
        break missingId;
      }

      id = R.id.text_order_partner_caption;
      TextView textOrderPartnerCaption = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPartnerCaption == null) {
        break missingId;
      }

      id = R.id.text_order_partner_value;
      TextView textOrderPartnerValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPartnerValue == null) {
        break missingId;
      }

      id = R.id.text_order_refusals;
      TextView textOrderRefusals = ViewBindings.findChildViewById(rootView, id);
      if (textOrderRefusals == null) {
        break missingId;
      }

      id = R.id.text_order_sum;
      TextView textOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (textOrderSum == null) {
        break missingId;
      }

      id = R.id.text_order_time;
      TextView textOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTime == null) {
        break missingId;
      }

      id = R.id.text_order_tips_caption;
      TextView textOrderTipsCaption = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTipsCaption == null) {
        break missingId;
      }

      id = R.id.text_order_tips_value;
      TextView textOrderTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTipsValue == null) {
        break missingId;
      }

      id = R.id.text_orders_caption;
      TextView textOrdersCaption = ViewBindings.findChildViewById(rootView, id);
      if (textOrdersCaption == null) {
        break missingId;
      }

      // The rootView parameter is typed as View, so it is cast here. The found children are passed
      // in the same order as the constructor's parameters.
      return new OrderStatCardBinding((CardView) rootView, divider, textOrderCaption3,
          textOrderCaption4, textOrderCaption5, textOrderChangeCaption, textOrderChangeValue,
          textOrderDistance, textOrderOtherOperationsCaption, textOrderOtherOperationsValue,
          textOrderPartnerCaption, textOrderPartnerValue, textOrderRefusals, textOrderSum,
          textOrderTime, textOrderTipsCaption, textOrderTipsValue, textOrdersCaption);
    }
    // getResourceName turns the numeric id into its resource name of the form package:type/entry.
    // For example, if text_order_sum is absent, the message ends with that id's full resource name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
