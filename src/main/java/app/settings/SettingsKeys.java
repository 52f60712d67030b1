package app.settings;

public abstract class SettingsKeys {

    /**
     * Loading this class reads the SettingsComposables fields, so that class is initialized first
     * unless the two classes load each other.
     */
    public static final d0.d_2 keyOne = new d0.d_2(900625766, SettingsComposables.composableOne, false);

    public static final d0.d_2 keyTwo = new d0.d_2(-1597669218, SettingsComposables.composableTwo, false);

    public static final d0.d_2 keyThree = new d0.d_2(-1997175648, SettingsComposables.composableThree, false);

    public static final d0.d_2 keyFour = new d0.d_2(-448951645, SettingsComposables.composableFour, false);

    public static final d0.d_2 keyFive = new d0.d_2(1498778788, SettingsComposables.composableFive, false);
}
