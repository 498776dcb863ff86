/*
 * Product form screen. onCreate inflates the binding, opens the database and registers two
 * activity-result launchers and one permission launcher for barcode scanning. It attaches one
 * price watcher to both price inputs, wires scan, cancel and save, and hands ActionCoroutine2 kind
 * 17 the optional product_id. loadData and defineProduct are suspend functions written as
 * resumable state machines. The first reads the first category and unit lists and applies them on
 * the main dispatcher; the second finds a product, stores it in currentProduct and fills the form
 * on the main dispatcher.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import app.tasks.ActionContinuation;
import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.ui.ActivityUpdateTask;
import app.ui.BarcodeLauncherCallback;
import app.ui.DefineProductClickListener;
import app.ui.DefineProductContinuation;
import app.ui.DefineProductContinuation2;
import app.ui.FilterTextWatcher;
import app.ui.ProductValidationCoroutine;
import app.ui2.DefineProductBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Defines a product, or edits the one named by the "product_id" extra: category and unit come from
 * their lists, the barcode may be scanned.
 */
public final class DefineProductActivity extends AppCompatActivity {

    public DefineProductBinding binding;
    /**
     * Stays null unless defineProduct finds the product, so it is null while a new product is
     * being defined.
     */
    public Product currentProduct;
    public AppDatabase database;
    // scan with the camera permission already granted
    public v2.o_2 barcodeLauncher;
    // scan right after the permission is granted
    public v2.o_2 scannerLauncher;
    /**
     * Callback kind 0 receives the camera-permission answer; both scan launchers use kind 1.
     */
    public v2.o_2 permissionLauncher;

    /** Fills the category and unit lists (ActivityUpdateTask 1). */
    public static Object loadData(DefineProductActivity activity, Continuation<? super Unit> continuation) {
        // The state is the frame that carries the step label and the saved categories across
        // suspensions.
        DefineProductContinuation state;
        // A set high bit in label means this frame is being resumed. Clearing the bit restores the
        // step number; any other continuation is wrapped in a new frame that starts at step 0.
        if (continuation instanceof DefineProductContinuation
                && (((DefineProductContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (DefineProductContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DefineProductContinuation(activity, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A step whose call returns a value at once breaks out of the switch and loops into the
        // next label with result already set.
        while (true) {
            switch (state.label) {
                case 0:
                    // Rethrows if the resumed step ended in failure.
                    ResultKt.throwOnFailure(result);
                    state.label = 1;
                    // first takes only the first emitted category list, not a running
                    // subscription.
                    result = FlowKt.first(activity.database.categoryDao().getCategories(), state);
                    if (result == suspended) {
                        // Returning the marker suspends the caller; a later resume re-enters here
                        // at label 1.
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // The categories are kept in L$0 because locals are lost when the function
                    // returns to suspend.
                    state.L$0 = (List) result;
                    state.label = 2;
                    result = FlowKt.first(activity.database.vahedDao().listVaheds(), state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    state.label = 3;
                    // Both lists reach the UI through ActivityUpdateTask kind 1 on the main
                    // dispatcher: the categories from L$0 and the units as result.
                    result = BuildersKt.withContext(Dispatchers.getMain(),
                            new ActivityUpdateTask(activity, state.L$0, result, null, 1), state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 3:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    // Reached only for a label outside 0..3.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /** Loads the product being edited and fills the form with it (ActionContinuation 16). */
    public static Object defineProduct(DefineProductActivity activity, long productId, Continuation<? super Unit> continuation) {
        DefineProductContinuation2 state;
        if (continuation instanceof DefineProductContinuation2
                && (((DefineProductContinuation2) continuation).state & Integer.MIN_VALUE) != 0) {
            state = (DefineProductContinuation2) continuation;
            state.state -= Integer.MIN_VALUE;
        } else {
            state = new DefineProductContinuation2(activity, continuation);
            // The id is stored only in a fresh frame; on resume the stored id is used and the
            // argument is not read.
            state.productId = productId;
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            switch (state.state) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    state.state = 1;
                    result = activity.database.productRepository().findById(state.productId, state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    Product product = (Product) result;
                    // An unknown id ends quietly, leaving the form empty and currentProduct
                    // unchanged.
                    if (product == null) {
                        return Unit.INSTANCE;
                    }
                    // Set on the caller's thread before the switch to main, so it is in place
                    // before the form is filled.
                    activity.currentProduct = product;
                    state.state = 2;
                    result = BuildersKt.withContext(Dispatchers.getMain(),
                            new ActionContinuation(activity, product, null, 16), state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    public final Object loadInitialData(Continuation<? super Unit> continuation) {
        return loadData(this, continuation);
    }

    public final Object loadProduct(long productId, Continuation<? super Unit> continuation) {
        return defineProduct(this, productId, continuation);
    }

    public final void showDuplicateNameError() {
        // Kind 0 reports the duplicate name; showDuplicateBarcodeError uses kind 1.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ProductValidationCoroutine(this, null, 0), 3);
    }

    public final void showDuplicateBarcodeError() {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ProductValidationCoroutine(this, null, 1), 3);
    }

    /** The list screen shows its own message for an OK result, then this form closes. */
    public final void onProductSaved(String name, String message) {
        // The result is set before the task runs, so whenever the form closes the caller sees
        // RESULT_OK.
        setResult(RESULT_OK);
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActivityUpdateTask(this, name, message, null, 2), 3);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DefineProductBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        // Launchers are registered in onCreate because AndroidX requires registration before the
        // activity is started.
        barcodeLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new BarcodeLauncherCallback(this, 1)));
        scannerLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new BarcodeLauncherCallback(this, 1)));
        permissionLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new BarcodeLauncherCallback(this, 0)));
        // one watcher formats whichever price field has the focus
        FilterTextWatcher priceWatcher = new FilterTextWatcher(5, this);
        ((TextInputEditText) binding.purchasePriceInput).addTextChangedListener(priceWatcher);
        ((TextInputEditText) binding.salePriceInput).addTextChangedListener(priceWatcher);
        binding.root.findViewById(R.id.btnScanBarcode).setOnClickListener(new DefineProductClickListener(this, 2));
        binding.root.findViewById(R.id.btnCancelProduct).setOnClickListener(new DefineProductClickListener(this, 1));
        ActionHandler save = new ActionHandler(22, this);
        binding.root.findViewById(R.id.btnSaveProduct).setOnClickListener(save::invoke);
        // The hasExtra check keeps the 0L default from being read as an id: with no extra the id
        // is null, which means a new product.
        Long productId = getIntent().hasExtra("product_id") ? Long.valueOf(getIntent().getLongExtra("product_id", 0L)) : null;
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, productId, 17), 3);
    }
}
