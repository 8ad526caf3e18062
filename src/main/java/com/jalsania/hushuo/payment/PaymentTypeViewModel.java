/*
 * Observable row model pairing a payment type with a selection flag; setSelected does not notify,
 * so views refresh only on a separate change notice.
 */
package com.jalsania.hushuo.payment;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jalsania.hushuo.data.entity.PaymentType;

public class PaymentTypeViewModel extends BaseObservable {

    public PaymentType paymentType;

    public boolean isSelected;

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    @Bindable
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
