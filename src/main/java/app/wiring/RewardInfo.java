package app.wiring;

/** The reward a rewarded ad grants; its receivers read nothing from it. */
public final class RewardInfo {
}
