/*
 * Reads the list saved under "states" from a state bundle, checked only as an ArrayList, so this
 * call does not check the element type.
 */
package app.common2;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class StatesBundleHelper {
    public static Serializable getStates(Bundle savedInstanceState) {
        return savedInstanceState.getSerializable("states", ArrayList.class);
    }
}
