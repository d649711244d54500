// Stand-in for OptionsPickerView of the picker library com.bigkoo.pickerview (not served here).
package com.bigkoo.pickerview;

/**
 * New_EditAdUi only declares a field of this type and never calls it, so no member is needed.
 */
public class OptionsPickerView<T> {
}
