package com.fenvovel;

/**
 * This is a class for triggering auto create of DataBinding.<br>
 * More classes can be added for corresponding data binding xml
 */
public class DataBindingTriggerClass {
    /**
     * Empty constructor; the class keeps no state and has no behaviour.
     */
    public DataBindingTriggerClass() {
    }

}
