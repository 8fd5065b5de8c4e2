// Stand-in for the installer's OiixVectorOps (the installer is not to be had here): look-ups in
// the Vector of inputs that the installer hands to an action.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps {

	/**
	 * Returns the index of the first input element named name, or -1 when there is none.
	 */
	public static int vectIndexOf(Vector inputs, String name) {
		for (int i = 0; i < inputs.size(); i++) {
			Object element = inputs.elementAt(i);
			if (element instanceof OiilActionInputElement
					&& name.equals(((OiilActionInputElement) element).getName()))
				return i;
		}
		return -1;
	}
}
