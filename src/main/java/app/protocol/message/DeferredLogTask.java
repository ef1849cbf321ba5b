/*
 * Captures a log key and three values. When executed, it wraps each value with ObjectWrapper and
 * passes them, with the stored level, to the owner's service logHealthData.
 */
package app.protocol.message;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * 延迟执行的日志任务，执行时把三个参数包装后交给所属服务的日志处理器。
 */
final class DeferredLogTask extends AppMeasurementHost.ServiceTask {

  private final AppMeasurementHost owner;
  private final int level;
  private final String key;
  private final Object firstValue;
  private final Object secondValue;
  private final Object thirdValue;

  DeferredLogTask(AppMeasurementHost owner, boolean optional, int level, String key,
      Object firstValue, Object secondValue, Object thirdValue) {
    // ServiceTask is an inner class of AppMeasurementHost, so its constructor must be bound to the
    // owner instance.
    owner.super(false);
    this.owner = owner;
    this.level = 5;
    this.key = key;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  @Override
  final void execute() {
    owner.service.logHealthData(level, key, ObjectWrapper.wrap(firstValue),
        ObjectWrapper.wrap(secondValue), ObjectWrapper.wrap(thirdValue));
  }
}
