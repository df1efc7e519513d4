package cn.solnevo.sdk

/**
 * Passed to closeAction to report why a survey closed or never appeared.
 */
enum class NPSCloseType {
    // 用户关闭
    User,
    // 正常完成
    Finish,
    // 请求信息错误
    DownFail,
    // 本id弹出过
    HaveShowForId,
    // 距离上次弹出不足最小间隔时间
    MinFatigue,
    // 不满足首次请求后的弹出条件
    FirstDay,
    // 请求问卷问题错误
    RequestAnswerError,
    // 其他错误
    OtherError
}
