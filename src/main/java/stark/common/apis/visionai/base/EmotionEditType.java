package stark.common.apis.visionai.base;

/**
 * Expression edits; the ordinal is the service's service_choice.
 */
public enum EmotionEditType {
    /**
     * The ordinal is sent, so SMILE is 0; reordering or inserting constants changes every later
     * choice.
     */
    SMILE,
    LAUGH,
    POUT,
    SAD
}
