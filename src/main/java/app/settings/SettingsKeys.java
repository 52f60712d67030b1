/*
 * Builds five composable lambda holders when the class is initialized, each wrapping one
 * SettingsComposables lambda with its own fixed int key and false as the tracked flag; the
 * abstract class only exposes these constants.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsKeys {

    public static final ComposableLambdaImpl keyOne = new ComposableLambdaImpl(900625766, false, SettingsComposables.composableOne);

    public static final ComposableLambdaImpl keyTwo = new ComposableLambdaImpl(-1597669218, false, SettingsComposables.composableTwo);

    public static final ComposableLambdaImpl keyThree = new ComposableLambdaImpl(-1997175648, false, SettingsComposables.composableThree);

    public static final ComposableLambdaImpl keyFour = new ComposableLambdaImpl(-448951645, false, SettingsComposables.composableFour);

    public static final ComposableLambdaImpl keyFive = new ComposableLambdaImpl(1498778788, false, SettingsComposables.composableFive);
}
