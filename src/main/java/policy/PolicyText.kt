package policy

/** The user agreement and privacy policy texts shown by the policy screen. */
object PolicyText {
    const val userAgreement = "欢迎使用快乐绘画站。\n\n" +
        "1. 本应用提供涂色、画画、LED 字幕及各类小工具，供个人学习和娱乐使用。\n" +
        "2. 您在本应用中创作和保存的图片归您所有，保存在您的设备上。\n" +
        "3. 请勿利用本应用制作或传播违法、侵权的内容。\n" +
        "4. 使用本应用即表示您同意本协议；如有变更，将在应用内更新。"

    const val privacyPolicy = "我们重视您的隐私。\n\n" +
        "1. 本应用不收集、不上传您的个人信息。\n" +
        "2. 存储权限仅用于保存和读取您创作的图片；相机权限仅用于放大镜和望远镜工具。\n" +
        "3. 您的设置只保存在本机，卸载应用即会删除。\n" +
        "4. 如有疑问，请通过“意见反馈”联系我们。"
}
