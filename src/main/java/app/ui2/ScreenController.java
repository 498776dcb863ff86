/*
 * A controller built in one of three ways, each filling a different set of fields. The second
 * constructor ties it to a SwitchingTask host and a trigger and creates a delegate per field from
 * this and an index; getContext reads the context through that host. The third takes a
 * return-screen root, looks up every return view by id and leaves all delegate fields null. The
 * first stores a flat list of views into the Object fields by position, so in that case the field
 * names do not describe what the fields hold.
 */
package app.ui2;

import app.checks.NullChecks;
import app.tasks.SwitchingTask;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScreenController {
    /**
     * Holds this after the second constructor, the inputOne argument after the first, and null
     * after the third.
     */
    public final Object self;
    public final Object host;
    public final Object trigger;
    /**
     * The delegate fields are typed Object because their content depends on the constructor: a
     * view from the first, a created delegate, lazy or IdFactory from the second, and null from
     * the third.
     */
    public final Object searchInput$delegate;
    public final Object addButton$delegate;
    public final Object list$delegate;
    public final Object items$delegate;
    public final Object titleInput$delegate;
    public final Object contentInput$delegate;
    public final Object saveButton$delegate;
    public final Object cancelButton$delegate;
    public final Object previewImage$delegate;
    public final Object statusText$delegate;
    public final Object refreshButton$delegate;
    public final Object backToSearchButton$delegate;
    public final Object deleteButton$delegate;
    public final Object itemId$delegate;
    public final Object captionText$delegate;
    public final Object moreImagesButton$delegate;
    public final Object thumbnailList$delegate;
    public final Object carouselModeButton$delegate;
    public final Object fullScreenImage$delegate;
    public final Object galleryInput$delegate;
    public final Object galleryDropdown$delegate;
    public final Object galleryLabel$delegate;
    public final Object galleryTitle$delegate;
    public final Object galleryToolbar$delegate;
    // The return screens' views (activity_invoice_return), set by the constructor that takes them.
    public CoordinatorLayout root;
    public TextInputEditText partyNameInput;
    public TextView dateText;
    public TextView numberText;
    public TextView subtotalText;
    public TextInputEditText shippingInput;
    public TextInputEditText discountInput;
    public TextInputEditText taxInput;
    public TextView totalText;
    public TextInputEditText cashInput;
    public TextInputEditText remainingInput;
    public AutoCompleteTextView remainingTypeInput;
    public RecyclerView invoiceBankList;
    public RecyclerView itemsList;
    public TextView returnTotalText;
    public TextView returnDateText;
    public TextInputEditText invoiceNumberInput;
    // The return number field, under the name the number generator sets it by.
    public TextInputEditText reasonInput;
    public TextInputEditText descriptionInput;
    // The cash refund field: amountInput on the purchase return, cashAmountInput on the sale return.
    public TextInputEditText amountInput;
    public TextInputEditText cashAmountInput;
    public RecyclerView refundBankList;
    public MaterialButton saveButton;
    public MaterialButton backButton;

    /**
     * Maps arguments onto fields by position. For example, buttonOne goes to
     * cancelButton$delegate, inputOne to self and listOne to carouselModeButton$delegate. host
     * holds the CoordinatorLayout here, and the fields from root down stay null.
     */
    public ScreenController(CoordinatorLayout root, TextInputEditText mainInput, MaterialButton buttonOne,
            MaterialButton buttonTwo, TextInputEditText inputOne, TextInputEditText inputTwo,
            TextInputEditText inputThree, TextInputEditText inputFour, TextInputEditText inputFive,
            TextInputEditText inputSix, TextView labelOne, TextView labelTwo, RecyclerView listOne,
            RecyclerView listTwo, RecyclerView listThree, AutoCompleteTextView dropdown, TextInputLayout layoutOne,
            TextInputLayout layoutTwo, MaterialToolbar toolbar, TextView textOne, TextView textTwo,
            TextInputEditText inputSeven, TextInputEditText inputEight, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix) {
        this.host = root;
        this.trigger = mainInput;
        this.cancelButton$delegate = buttonOne;
        this.previewImage$delegate = buttonTwo;
        this.self = inputOne;
        this.searchInput$delegate = inputTwo;
        this.addButton$delegate = inputThree;
        this.list$delegate = inputFour;
        this.items$delegate = inputFive;
        this.titleInput$delegate = inputSix;
        this.statusText$delegate = labelOne;
        this.refreshButton$delegate = labelTwo;
        this.carouselModeButton$delegate = listOne;
        this.fullScreenImage$delegate = listTwo;
        this.galleryInput$delegate = listThree;
        this.galleryDropdown$delegate = dropdown;
        this.galleryLabel$delegate = layoutOne;
        this.galleryTitle$delegate = layoutTwo;
        this.galleryToolbar$delegate = toolbar;
        this.backToSearchButton$delegate = textOne;
        this.deleteButton$delegate = textTwo;
        this.contentInput$delegate = inputSeven;
        this.saveButton$delegate = inputEight;
        this.itemId$delegate = textThree;
        this.captionText$delegate = textFour;
        this.moreImagesButton$delegate = textFive;
        this.thumbnailList$delegate = textSix;
    }

    /**
     * Casts host to SwitchingTask and its contextHolder to ContextHolder, then passes the context
     * to NullChecks.checkNotNull before returning it. A host set by the first or third constructor
     * is a CoordinatorLayout, so the cast throws ClassCastException on those instances.
     */
    public Context getContext() {
        Context it = ((app.context.ContextHolder) ((SwitchingTask) host).contextHolder).context;
        NullChecks.checkNotNull(it);
        return it;
    }

    /**
     * Each delegate is built from this and an integer index. Across the TextFieldUtils.create and
     * IdFactory calls, every index from 0 through 23 is used once and none repeats.
     */
    public ScreenController(SwitchingTask host, app.factory.Trigger trigger) {
        self = this;
        this.host = host;
        this.trigger = trigger;
        searchInput$delegate = app.tasks.TextFieldUtils.create(this, 1);
        addButton$delegate = app.tasks.TextFieldUtils.create(this, 0);
        list$delegate = app.tasks.TextFieldUtils.create(this, 5);
        // items and itemId wrap an IdFactory in Kotlin's lazy with LazyThreadSafetyMode.NONE. The
        // factory therefore runs on first access with no locking, and each value must be read from
        // a single thread.
        app.factory.IdFactory itemsFactory = new app.factory.IdFactory(7, this);
        items$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, itemsFactory);
        titleInput$delegate = app.tasks.TextFieldUtils.create(this, 8);
        contentInput$delegate = app.tasks.TextFieldUtils.create(this, 9);
        saveButton$delegate = app.tasks.TextFieldUtils.create(this, 10);
        cancelButton$delegate = app.tasks.TextFieldUtils.create(this, 6);
        previewImage$delegate = app.tasks.TextFieldUtils.create(this, 12);
        statusText$delegate = app.tasks.TextFieldUtils.create(this, 13);
        refreshButton$delegate = app.tasks.TextFieldUtils.create(this, 11);
        backToSearchButton$delegate = app.tasks.TextFieldUtils.create(this, 17);
        deleteButton$delegate = app.tasks.TextFieldUtils.create(this, 16);
        app.factory.IdFactory itemIdFactory = new app.factory.IdFactory(18, this);
        itemId$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, itemIdFactory);
        captionText$delegate = app.tasks.TextFieldUtils.create(this, 19);
        moreImagesButton$delegate = app.tasks.TextFieldUtils.create(this, 15);
        thumbnailList$delegate = app.tasks.TextFieldUtils.create(this, 20);
        carouselModeButton$delegate = app.tasks.TextFieldUtils.create(this, 14);
        // This IdFactory is stored itself, not wrapped in lazy. Readers of
        // fullScreenImage$delegate get the initializer object rather than a computed value.
        fullScreenImage$delegate = new app.factory.IdFactory(4, this);
        galleryInput$delegate = app.tasks.TextFieldUtils.create(this, 3);
        galleryDropdown$delegate = app.tasks.TextFieldUtils.create(this, 2);
        galleryLabel$delegate = app.tasks.TextFieldUtils.create(this, 21);
        galleryTitle$delegate = app.tasks.TextFieldUtils.create(this, 22);
        galleryToolbar$delegate = app.tasks.TextFieldUtils.create(this, 23);
    }

    /** The return screens: each view is looked up by id under root. */
    public ScreenController(CoordinatorLayout root) {
        // Java requires every final field to be assigned in each constructor, so each delegate is
        // set to null explicitly, and reading one on a return-screen controller yields null.
        this.host = root;
        this.self = null;
        this.trigger = null;
        this.searchInput$delegate = null;
        this.addButton$delegate = null;
        this.list$delegate = null;
        this.items$delegate = null;
        this.titleInput$delegate = null;
        this.contentInput$delegate = null;
        this.saveButton$delegate = null;
        this.cancelButton$delegate = null;
        this.previewImage$delegate = null;
        this.statusText$delegate = null;
        this.refreshButton$delegate = null;
        this.backToSearchButton$delegate = null;
        this.deleteButton$delegate = null;
        this.itemId$delegate = null;
        this.captionText$delegate = null;
        this.moreImagesButton$delegate = null;
        this.thumbnailList$delegate = null;
        this.carouselModeButton$delegate = null;
        this.fullScreenImage$delegate = null;
        this.galleryInput$delegate = null;
        this.galleryDropdown$delegate = null;
        this.galleryLabel$delegate = null;
        this.galleryTitle$delegate = null;
        this.galleryToolbar$delegate = null;
        // Each lookup searches root's subtree and returns null when the id is absent. The result
        // takes the field's type, so a view of another class under that id throws
        // ClassCastException here.
        this.root = root;
        partyNameInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnPartyName);
        dateText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnInvoiceDate);
        numberText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnInvoiceNumber);
        subtotalText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnSubtotal);
        shippingInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnShipping);
        discountInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnDiscount);
        taxInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnTax);
        totalText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnInvoiceTotal);
        cashInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnInvoiceCash);
        remainingInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnRemaining);
        remainingTypeInput = root.findViewById(ir.tortaren.savinhesab.R.id.actReturnRemainingType);
        invoiceBankList = root.findViewById(ir.tortaren.savinhesab.R.id.rvReturnInvoiceBanks);
        itemsList = root.findViewById(ir.tortaren.savinhesab.R.id.rvReturnItems);
        returnTotalText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnTotal);
        returnDateText = root.findViewById(ir.tortaren.savinhesab.R.id.tvReturnDate);
        invoiceNumberInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnNumber);
        // This line copies the reference found just above, so it must stay after the
        // etReturnNumber lookup; placed earlier, it would copy null.
        reasonInput = invoiceNumberInput;
        descriptionInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnDescription);
        amountInput = root.findViewById(ir.tortaren.savinhesab.R.id.etReturnCash);
        // Like reasonInput, this copies amountInput's reference and must follow the etReturnCash
        // lookup; both names then refer to one input.
        cashAmountInput = amountInput;
        refundBankList = root.findViewById(ir.tortaren.savinhesab.R.id.rvReturnRefundBanks);
        saveButton = root.findViewById(ir.tortaren.savinhesab.R.id.btnReturnSave);
        backButton = root.findViewById(ir.tortaren.savinhesab.R.id.btnReturnBack);
    }
}
