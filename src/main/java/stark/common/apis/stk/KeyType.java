package stark.common.apis.stk;

/**
 * The services a key is issued for, one key per type.
 */
public enum KeyType {
    /**
     * Each name, followed by :true or :false, is a statistic the tests expect to find recorded.
     */
    VOLC_3D_GAME_CARTOON,
    VOLC_FACE_PRETTY,
    VOLC_ENHANCE_PHOTO,
    VOLC_EMOTION_EDIT,
    VOLC_REPAIR_OLD_PHOTO,
    VOLC_AGE_GENERATION,
    VOLC_EYE_CLOSE2OPEN,
    VOLC_IMG_STYLE_CONVERSION
}
