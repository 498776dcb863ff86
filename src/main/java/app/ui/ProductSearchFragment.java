/*
 * Backs a searchable list fed from the category store. v inflates an EmptyViewBinding and returns
 * its root. D attaches a MultiTypeListAdapter built from two CategoryActionHandler callbacks,
 * starts a SuspendTask load and adds a FilterTextWatcher, and w clears the binding. The store is
 * kept in database and handed out through getCategoryDao.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.db.CategoryStore;
import app.tasks.EmptyViewBinding;
import app.tasks.SuspendTask;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.data.AppDatabase;

import ka.Intrinsics;

import v2.v_2;

import va.BuildersKt;

import java.util.ArrayList;

public final class ProductSearchFragment extends v_2 {

    public EmptyViewBinding binding;

        /**
         * This holds the CategoryStore taken from the shared AppDatabase, not the database itself,
         * and it stays null until D runs.
         */
        public CategoryStore database;
        public MultiTypeListAdapter adapter;
        public final ArrayList items = new ArrayList<>();

        // The category loader reads the store under this name.
        public final CategoryStore getCategoryDao() {
            return database;
        }

        @Override
        public final void D(View view) {
            Intrinsics.checkNotNullParameter("view", view);
            this.database = AppDatabase.Companion.getInstance(this.I()).getCategoryStore();

            // The two handlers differ only by index 0 and 1, and the adapter takes them in that
            // order.
            CategoryActionHandler function2 = new CategoryActionHandler(this , 0);
                    CategoryActionHandler function22 = new CategoryActionHandler(this , 1);
            this.adapter = new MultiTypeListAdapter(function2, function22);


            EmptyViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = (RecyclerView) binding.list ;
            this.I();
            recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
            MultiTypeListAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            recyclerView.setAdapter(adapter);
            // Unlike the issued checks list, this load's scope is obtained from l() rather than
            // from the fragment itself; SuspendTask code 15 gets this fragment as its target.
            BuildersKt.launch(q0_2.e(this.l()), null, null, new SuspendTask(this , null, 15 ), 3);

            EmptyViewBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            TextInputEditText textInputEditText = (TextInputEditText) binding2.searchInput;
            // The watcher, with code 3 and this fragment as its target, is added only after the
            // first load has been launched.
            textInputEditText.addTextChangedListener(new FilterTextWatcher(3, this));
        }

        @Override
        public final View v(LayoutInflater inflater , ViewGroup parent) {
            Intrinsics.checkNotNullParameter("inflater", inflater);
            this.binding = EmptyViewBinding.inflate(inflater, parent);
            LinearLayout linearLayout = (LinearLayout) this.binding.root;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", linearLayout);
            return linearLayout;
        }

        @Override
        public final void w() {
            super.w();
            // From here until v runs again, D's checkNotNull on binding would fail.
            this.binding = null;
        }


    }
