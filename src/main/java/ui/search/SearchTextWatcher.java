/*
 * Copies the domain input's text into the ping fragment's pingState on every text change, reaching
 * both through the holder's data binding. The before and after callbacks do nothing.
 */
package ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.data.events.BindingHolder;
import app.databinding.PingFragmentBindingImpl;

import com.obbevex.spy.finder.fragment.PingFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final BindingHolder holder;

    public SearchTextWatcher(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String inputText;
        PingFragment pingFragment;
        MutableLiveData pingState;
        BindingHolder holder = this.holder;
        // A null holder, fragment or pingState means the change is simply dropped.
        if (holder != null) {
            // The holder's binding must be a PingFragmentBindingImpl, or the cast throws
            // ClassCastException.
            PingFragmentBindingImpl binding = (PingFragmentBindingImpl) holder.binding;
            // The full current text is read from the input view, not from the charSequence
            // argument, so start, before and count play no part.
            inputText = binding.domainInput.getText().toString();
            pingFragment = binding.pingFragment;
            if (pingFragment != null) {
                pingState = pingFragment.pingState;
                if (pingState != null) {
                    // For example, typing "ab" sets "a" and then "ab". setValue is usable because
                    // TextWatcher callbacks run on the UI thread.
                    pingState.setValue(inputText);
                }
            }
        }
    }
}
