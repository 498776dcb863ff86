/*
 * Handles clicks on the add-product bottom sheet's buttons. Action 0 only calls the sheet's O().
 * Any other action reads quantity, unit price and description from the sheet's binding,
 * normalizing digits first, then validates them in a fixed order. At most one field error is set
 * per click. Only when every check passes are the values passed to the sheet's callback, if there
 * is one, before O() runs.
 */
package app.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.FormBinding;
import ir.tortaren.savinhesab.model.Product;

public final class SubmitClickListener implements View.OnClickListener {
    public final int action;
    public final AddProductBottomSheet sheet;

    public SubmitClickListener(AddProductBottomSheet addProductBottomSheet, int action) {
        this.action = action;
        this.sheet = addProductBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 takes the validate-and-submit path.
        switch (this.action) {
            case 0:
                this.sheet.O();
                break;
            default:
                AddProductBottomSheet addProductBottomSheet = this.sheet;
                FormBinding binding = addProductBottomSheet.binding;
                ka.h.b(binding);
                String quantityText = AddProductBottomSheet.normalizeDigits(String.valueOf(((TextInputEditText) binding.etQuantity).getText()));
                Double parsedQuantity = null;
                try {
                    // The text is parsed only when this test passes; a NumberFormatException is
                    // caught, so parsedQuantity can stay null.
                    if (sa.o_2.e(quantityText)) {
                        parsedQuantity = Double.parseDouble(quantityText);
                    }
                } catch (NumberFormatException e) {
                    // not a number: the default quantity is used
                }
                // Empty or unparseable quantity falls back to 1.0, so "abc" submits as 1; a parsed
                // "0" stays 0.0 and fails the check below.
                double quantity = parsedQuantity != null ? parsedQuantity : 1.0d;
                FormBinding priceBinding = addProductBottomSheet.binding;
                ka.h.b(priceBinding);
                Long parsedPrice = sa.p_2.g(AddProductBottomSheet.normalizeDigits(String.valueOf(((TextInputEditText) priceBinding.etUnitPrice).getText())));
                // An unparseable or empty price becomes 0, which passes the negative-price check,
                // so free items are accepted.
                long price = parsedPrice != null ? parsedPrice : 0L;
                FormBinding noteBinding = addProductBottomSheet.binding;
                ka.h.b(noteBinding);
                String note = String.valueOf(((TextInputEditText) noteBinding.etDescription).getText());
                // The checks run in order and stop at the first failure: quantity must be above 0,
                // then price must not be negative.
                if (quantity <= 0.0d) {
                    FormBinding errorBinding = addProductBottomSheet.binding;
                    ka.h.b(errorBinding);
                    ((TextInputLayout) errorBinding.tilQuantity).setError("تعداد باید بیشتر از صفر باشد");
                } else if (price < 0) {
                    FormBinding errorBinding = addProductBottomSheet.binding;
                    ka.h.b(errorBinding);
                    ((TextInputEditText) errorBinding.etUnitPrice).setError("قیمت نمی\u200cتواند منفی باشد");
                } else {
                    // The stock limit applies only when adding, not editing, and only when the
                    // sheet's product has type "product"; other types skip it.
                    if (!addProductBottomSheet.editMode) {
                        Product product = addProductBottomSheet.product;
                        if (ka.h.a(product != null ? product.getType() : null, "product")) {
                            Product currentProduct = addProductBottomSheet.product;
                            ka.h.b(currentProduct);
                            // The limit combines the product's stock with three of the sheet's
                            // stored numbers; a quantity above it sets an error showing that limit
                            // and returns without calling the callback or O().
                            double stock = (currentProduct.getStock() + addProductBottomSheet.totalPrice) - (addProductBottomSheet.unitPrice - addProductBottomSheet.quantity);
                            if (quantity > stock) {
                                FormBinding errorBinding = addProductBottomSheet.binding;
                                ka.h.b(errorBinding);
                                ((TextInputLayout) errorBinding.tilQuantity).setError("موجودی کافی نیست! حداکثر مجاز: ".concat(AddProductBottomSheet.formatQuantity(stock)));
                                return;
                            }
                        }
                    }
                    // When no callback is set, nothing is submitted, but O() still runs.
                    ja.q_2 callback = addProductBottomSheet.callback;
                    if (callback != null) {
                        // The callback receives quantity, then note, then price.
                        callback.a(quantity, note, price);
                    }
                    addProductBottomSheet.O();
                }
                break;
        }
    }
}
