package popup.types;

/**
 * Placement modes for a popup, one per layout strategy.
 */
public enum PopupPosition {
    Center, // 中心位置
    Bottom, // 底部位置
    AttachView, // 依附在某个View上
    ImageViewer, // 图片预览框
    Position, // 在某个位置
}
