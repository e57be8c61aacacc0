/*
 * Callback telling a selected piece whether the player's answer was right.
 */
package com.mivevio.matching.callback;

import com.badlogic.gdx.scenes.scene2d.Action;

public interface IAnswerCallback {
    void correct(Action complete);
    void wrong();
}
