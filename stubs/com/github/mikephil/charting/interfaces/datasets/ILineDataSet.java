// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
