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

/**
 * Exposes every field as Object, so each reader must cast to the type the chosen constructor
 * stored there.
 */
public final class ScreenController {
    public final Object self;
    public final Object host;
    public final Object trigger;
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

    /**
     * This constructor fills the fields with views whose types do not match the field names, for
     * example a button in previewImage$delegate and a text field in self.
     */
    public ScreenController(CoordinatorLayout root, TextInputEditText mainInput, MaterialButton buttonOne,
            MaterialButton buttonTwo, TextInputEditText inputOne, TextInputEditText inputTwo,
            TextInputEditText inputThree, TextInputEditText inputFour, TextInputEditText inputFive,
            TextInputEditText inputSix, TextView labelOne, TextView labelTwo, RecyclerView listOne,
            RecyclerView listTwo, RecyclerView listThree, AutoCompleteTextView dropdown, TextInputLayout layoutOne,
            TextInputLayout layoutTwo, MaterialToolbar toolbar, TextView textOne, TextView textTwo,
            TextInputEditText inputSeven, TextInputEditText inputEight, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix) {
        // The root goes into host, which getContext later casts to SwitchingTask, so getContext
        // fails with a class cast error on an instance built here.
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
     * Works only when host is a SwitchingTask whose contextHolder is a ContextHolder. The null
     * check stops a missing context from being returned.
     */
    public Context getContext() {
        Context it = ((app.context.ContextHolder) ((SwitchingTask) host).contextHolder).context;
        NullChecks.checkNotNull(it);
        return it;
    }

    /**
     * Here each field holds a lazy holder keyed by a small integer. The numbers are not in field
     * order, so a key must move with its field, never by position.
     */
    public ScreenController(SwitchingTask host, app.factory.Trigger trigger) {
        // Self points at this instance, not at a view as in the other constructor.
        self = this;
        this.host = host;
        this.trigger = trigger;
        searchInput$delegate = app.tasks.TextFieldUtils.create(this, 1);
        addButton$delegate = app.tasks.TextFieldUtils.create(this, 0);
        list$delegate = app.tasks.TextFieldUtils.create(this, 5);
        app.factory.IdFactory itemsFactory = new app.factory.IdFactory(7, this);
        // The value starts at the unset marker, so the first read goes to the factory with key 7.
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
        // Built the same way as items, with factory key 18.
        itemId$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, itemIdFactory);
        captionText$delegate = app.tasks.TextFieldUtils.create(this, 19);
        moreImagesButton$delegate = app.tasks.TextFieldUtils.create(this, 15);
        thumbnailList$delegate = app.tasks.TextFieldUtils.create(this, 20);
        carouselModeButton$delegate = app.tasks.TextFieldUtils.create(this, 14);
        // Unlike the other fields, this one holds the IdFactory itself, not a holder built from
        // it.
        fullScreenImage$delegate = new app.factory.IdFactory(4, this);
        galleryInput$delegate = app.tasks.TextFieldUtils.create(this, 3);
        galleryDropdown$delegate = app.tasks.TextFieldUtils.create(this, 2);
        galleryLabel$delegate = app.tasks.TextFieldUtils.create(this, 21);
        galleryTitle$delegate = app.tasks.TextFieldUtils.create(this, 22);
        galleryToolbar$delegate = app.tasks.TextFieldUtils.create(this, 23);
    }
}
