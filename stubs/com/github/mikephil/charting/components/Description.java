// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// the chart's description text; the app only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
