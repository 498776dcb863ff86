/*
 * Service form screen. onCreate inflates the binding, opens the database and registers a
 * scan-result launcher and a camera-permission launcher. It puts watcher kind 6 on the cost field,
 * wires scan, cancel and save, and hands ServiceFormLoader the optional product_id. validateInput
 * is a suspend function written as a resumable state machine: it finds the product by id, stores
 * it in editingProduct and fills the form through ActionContinuation kind 17 on the main
 * dispatcher. showSaveResult and showSavedMessage hand UI tasks to va.y_2.s in the lifecycle
 * scope.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionContinuation;
import app.tasks.ActionHandler;
import app.ui.ActivityUpdateTask;
import app.ui.DefineServiceClickListener;
import app.ui.DefineServiceContinuation;
import app.ui.DefineServiceErrorCoroutine;
import app.ui.DefineServiceResultListener;
import app.ui.FilterTextWatcher;
import app.ui.ServiceFormLoader;
import app.ui2.DefineServiceBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Defines a service (a product of type "service"), or edits the one named by the "product_id"
 * extra; its one price is the cost field.
 */
public final class DefineServiceActivity extends AppCompatActivity {

    public DefineServiceBinding binding;
    /**
     * Stays null unless validateInput finds the product, so it is null while a new service is
     * being defined.
     */
    public Product editingProduct;
    public AppDatabase database;
    public v2.o_2 barcodeScannerLauncher;
    public v2.o_2 cameraPermissionLauncher;

    /** Loads the service being edited and fills the form with it (ActionContinuation 17). */
    public static Object validateInput(DefineServiceActivity activity, long productId, Continuation<? super Unit> continuation) {
        DefineServiceContinuation state;
        // A set high bit in state means this frame is being resumed. Clearing it restores the
        // step; otherwise a new frame wraps the caller's continuation and starts at step 0.
        if (continuation instanceof DefineServiceContinuation
                && (((DefineServiceContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            state = (DefineServiceContinuation) continuation;
            state.state -= Integer.MIN_VALUE;
        } else {
            state = new DefineServiceContinuation(activity, continuation);
            // the id rides in the continuation's one long field
            state.delayMillis = productId;
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A step that gets its value at once loops into the next step. A step that gets
        // COROUTINE_SUSPENDED returns it, and a resume re-enters at the saved state.
        while (true) {
            switch (state.state) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    state.state = 1;
                    // The id is read from the frame, so a resumed call uses the id given on the
                    // first call.
                    result = activity.database.productRepository().findById(state.delayMillis, state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    Product product = (Product) result;
                    // An unknown id ends quietly, leaving the form empty and editingProduct
                    // unchanged.
                    if (product == null) {
                        return Unit.INSTANCE;
                    }
                    // Set before switching to main, so it is in place before the form is filled.
                    activity.editingProduct = product;
                    state.state = 2;
                    result = BuildersKt.withContext(Dispatchers.getMain(),
                            new ActionContinuation(activity, product, null, 17), state);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    // Reached only for a state outside 0..2.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    public final Object loadService(long productId, Continuation<? super Unit> continuation) {
        return validateInput(this, productId, continuation);
    }

    /** 0 marks the name as taken, any other code the barcode. */
    public final void showSaveResult(int code) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DefineServiceErrorCoroutine(this, null, code), 3);
    }

    /** Reports the save (ActivityUpdateTask 4), which closes the form. */
    public final void showSavedMessage(String name, String action) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActivityUpdateTask(this, name, action, null, 4), 3);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DefineServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        // Both launchers are registered in onCreate, before the activity is started, as AndroidX
        // requires.
        barcodeScannerLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new DefineServiceResultListener(this, 1)));
        cameraPermissionLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new DefineServiceResultListener(this, 0)));
        // The watcher formats the cost field, the service's only price input.
        binding.costInput.addTextChangedListener(new FilterTextWatcher(6, this));
        binding.root.findViewById(R.id.btnScanBarcode).setOnClickListener(new DefineServiceClickListener(this, 2));
        binding.root.findViewById(R.id.btnCancelService).setOnClickListener(new DefineServiceClickListener(this, 1));
        ActionHandler save = new ActionHandler(23, this);
        // The save handler is kind 23; DefineProductActivity uses kind 22.
        binding.root.findViewById(R.id.btnSaveService).setOnClickListener(save::invoke);
        // The hasExtra check keeps the 0L default from being read as an id: with no extra the id
        // is null, which means a new service.
        Long productId = getIntent().hasExtra("product_id") ? Long.valueOf(getIntent().getLongExtra("product_id", 0L)) : null;
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ServiceFormLoader(this, productId, null), 3);
    }
}
