package cn.solnevo.sdk

/**
 * How the caller places the questionnaire: the space (px) kept free below it when it shows at the
 * bottom.
 */
class UserConfig {
    var bottomPadding: Int = 0
}
