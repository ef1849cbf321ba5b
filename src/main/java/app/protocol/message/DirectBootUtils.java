/*
 * Reports whether the current user is unlocked, treating devices before Android N as always
 * unlocked. A true result is cached in a static flag so that later calls skip the UserManager
 * query. The UserManager itself is fetched lazily and dropped once the user is unlocked or after a
 * failed query.
 */
package app.protocol.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;

/**
 * 直接启动助手方法，用于检查用户解锁状态。
 */
public class DirectBootUtils {

  /**
   * Starts true before Android N, so checkUserUnlocked never queries there; once it becomes true,
   * no code path sets it back to false.
   */
  private static volatile boolean userUnlockedCache = !isAtLeastNougat();

  private static volatile UserManager userManager;

  private DirectBootUtils() {
  }

  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  /** @return 用户是否解锁或不支持直接启动。 */
  public static boolean isUserUnlockedOrUnsupported(Context context) {
    return !isAtLeastNougat() || checkUserUnlocked(context);
  }

  @TargetApi(Build.VERSION_CODES.N)
  private static boolean checkUserUnlocked(Context context) {
    boolean isUserUnlocked = userUnlockedCache;
    if (!isUserUnlocked) {
      // 查询抛出 NullPointerException 时丢弃缓存的 UserManager，最多尝试两次。
      for (int tries = 1; tries <= 2; tries++) {
        UserManager um = getUserManager(context);
        if (um == null) {
          // 取不到 UserManager 时视为已解锁。
          userUnlockedCache = true;
          return true;
        }
        try {
          // 只有未解锁且用户正在运行时才视为锁定。
          isUserUnlocked = um.isUserUnlocked()
              || !um.isUserRunning(Process.myUserHandle());
          userUnlockedCache = isUserUnlocked;
        } catch (NullPointerException e) {
          Log.w("DirectBootUtils", "Failed to check if user is unlocked", e);
          userManager = null;
          continue;
        }
        break;
      }
      if (isUserUnlocked) {
        userManager = null; // 不再需要UserManager，请释放。
      }
    }
    return isUserUnlocked;
  }

  @TargetApi(Build.VERSION_CODES.N)
  private static UserManager getUserManager(Context context) {
    UserManager um = userManager;
    if (um == null) {
      synchronized (DirectBootUtils.class) {
        um = userManager;
        if (um == null) {
          // Double-checked under the class lock so that concurrent callers share one UserManager.
          userManager = um = context.getSystemService(UserManager.class);
        }
      }
    }
    return um;
  }
}
