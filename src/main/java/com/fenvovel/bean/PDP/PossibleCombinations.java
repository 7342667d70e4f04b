/*
 * Plain holder for one combination, its hash and an amount, all kept as strings.
 */
package com.fenvovel.bean.PDP;

public class PossibleCombinations {
    public String combination,combinationhash,amount;

}
