/*
 * Spinner listener that copies the chosen position into the ColoredSpinnerAdapter's selectedIndex
 * and refreshes the adapter, so its rows can render using the current selection.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ColoredSpinnerAdapter adapter;

    public SpinnerSelectionListener(ColoredSpinnerAdapter coloredSpinnerAdapter) {
        this.adapter = coloredSpinnerAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ColoredSpinnerAdapter coloredSpinnerAdapter = this.adapter;
        coloredSpinnerAdapter.selectedIndex = position;
        // Without this refresh, rows already drawn would keep the styling of the previous
        // selection.
        coloredSpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * When the selection is cleared, the last selectedIndex is kept.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
