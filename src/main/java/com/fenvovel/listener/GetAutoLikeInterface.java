/*
 * Callback contract for three liker actions that also supplies a Context through
 * ConvertViewInterface.
 */
package com.fenvovel.listener;

public interface GetAutoLikeInterface extends ConvertViewInterface{
    void verifyLiker();
    void openCLP();
    void userAutoLike();
}
