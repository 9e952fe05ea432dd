package base;

/**
 * Common base of the app's plain model holders, such as the runtime flags of the banner screen.
 */
public class BaseModel {
}
