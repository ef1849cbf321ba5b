package com.google.android.gms.measurement.if_;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.measurement.AppMeasurement;

public final class Logger extends lPT8 {

  long transient_ = -1L;
  char package__2 = '\u0000';
  // Log tag, resolved lazily.
  private String throw_;
  private final LevelLogger verbose = new LevelLogger(this, Log.VERBOSE, false, false);
  private final LevelLogger debug = new LevelLogger(this, Log.DEBUG, false, false);
  private final LevelLogger info = new LevelLogger(this, Log.INFO, false, false);
  private final LevelLogger warn = new LevelLogger(this, Log.WARN, false, false);
  private final LevelLogger protected_ = new LevelLogger(this, Log.WARN, true, false);
  private final LevelLogger instanceof_ = new LevelLogger(this, Log.WARN, false, true);
  private final LevelLogger error = new LevelLogger(this, Log.ERROR, false, false);
  private final LevelLogger native_ = new LevelLogger(this, Log.ERROR, true, false);
  private final LevelLogger continue_ = new LevelLogger(this, Log.ERROR, false, true);

  Logger(MeasurementClient measurementManager) {
    super(measurementManager);
  }

  protected static Object unredacted(String input) {
    if (input == null) {
      return null;
    }
    return new UnredactedString(input);
  }

  // When redacting, longs are shown only as their order of magnitude and unknown objects as "-".
  private static String final__4(boolean shouldRedact, Object value) {
    if (value == null) {
      return "";
    } else if (value instanceof Integer) {
      value = Long.valueOf(((Integer) value).intValue());
    }

    if (value instanceof Long) {
      if (!shouldRedact) {
        return String.valueOf(value);
      } else if (Math.abs(((Long) value).longValue()) < 100L) {
        return String.valueOf(value);
      } else {
        String negativeComponent = String.valueOf(value).charAt(0) == '-' ? "-" : "";
        String magnitudeString = String.valueOf(Math.abs(((Long) value).longValue()));
        long lowerBound =
            Math.round(Math.pow(10.0D, magnitudeString.length() - 1));
        long upperBound =
            Math.round(Math.pow(10.0D, magnitudeString.length()) - 1.0D);
        StringBuilder redactedBuilder =
            new StringBuilder(43 + negativeComponent.length() + negativeComponent.length());
        redactedBuilder.append(negativeComponent);
        redactedBuilder.append(lowerBound);
        redactedBuilder.append("...");
        redactedBuilder.append(negativeComponent);
        redactedBuilder.append(upperBound);
        return redactedBuilder.toString();
      }
    } else if (value instanceof Boolean) {
      return String.valueOf(value);
    } else if (value instanceof Throwable) {
      Throwable throwableValue = (Throwable) value;
      StringBuilder throwableDetails =
          new StringBuilder(shouldRedact ? throwableValue.getClass().getName() : throwableValue.toString());
      String gmsPackage = if__3(AppMeasurement.class.getCanonicalName());
      String measurementRuntimePackage =
          if__3(MeasurementClient.class.getCanonicalName());
      for (StackTraceElement element : throwableValue.getStackTrace()) {
        if (element.isNativeMethod())
          continue;
        String className = element.getClassName();
        if (className != null) {
          String packageName = if__3(className);
          if (packageName.equals(gmsPackage) || packageName.equals(measurementRuntimePackage)) {
            throwableDetails.append(": ");
            throwableDetails.append(element);
            break;
          }
        }
      }
      return throwableDetails.toString();
    } else if (value instanceof UnredactedString) {
      return ((UnredactedString) value).value;
    } else {
      return shouldRedact ? "-" : String.valueOf(value);
    }
  }

  static String formatMessage(
      boolean shouldRedact, String message, Object firstArg, Object secondArg, Object thirdArg) {
    String baseMessage = message == null ? "" : message;
    String firstFormatted = final__4(shouldRedact, firstArg);
    String secondFormatted = final__4(shouldRedact, secondArg);
    String thirdFormatted = final__4(shouldRedact, thirdArg);

    StringBuilder resultBuilder = new StringBuilder();
    String separator = "";

    if (!TextUtils.isEmpty(baseMessage)) {
      resultBuilder.append(baseMessage);
      separator = ": ";
    }
    if (!TextUtils.isEmpty(firstFormatted)) {
      resultBuilder.append(separator);
      resultBuilder.append(firstFormatted);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(secondFormatted)) {
      resultBuilder.append(separator);
      resultBuilder.append(secondFormatted);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(thirdFormatted)) {
      resultBuilder.append(separator);
      resultBuilder.append(thirdFormatted);
    }
    return resultBuilder.toString();
  }

  // Returns the package part of a class name.
  private static String if__3(String className) {
    if (TextUtils.isEmpty(className))
      return "";
    int lastDot = className.lastIndexOf('.');
    return lastDot == -1 ? className : className.substring(0, lastDot);
  }

  private final String this_() {
    synchronized (this) {
      if (throw_ == null) {
        if (client.interface_() != null) {
          throw_ = client.interface_();
        } else {
          throw_ = Config.getLogTag();
        }
      }
      return throw_;
    }
  }

  @Override
  protected final boolean super_() {
    return false;
  }

  public final LevelLogger verbose() {
    return verbose;
  }

  public final LevelLogger debug() {
    return debug;
  }

  public final LevelLogger info() {
    return info;
  }

  public final LevelLogger warn() {
    return warn;
  }

  public final LevelLogger finally_() {
    return protected_;
  }

  public final LevelLogger volatile_() {
    return instanceof_;
  }

  public final LevelLogger error() {
    return error;
  }

  public final LevelLogger default_() {
    return native_;
  }

  public final LevelLogger try_() {
    return continue_;
  }

  protected final void log(
      int logLevel,
      boolean skipAndroidLog,
      boolean skipDispatch,
      String message,
      Object argA,
      Object argB,
      Object argC) {
    if (!skipAndroidLog && isLoggable(logLevel)) {
      String fullMessage = formatMessage(false, message, argA, argB, argC);
      logToAndroid(logLevel, fullMessage);
    }

    if (skipDispatch || logLevel < Log.WARN) {
      return;
    }

    com.google.android.gms.common.internal.Preconditions.checkNotNull(message);

    Scheduler taskExecutor = client.finally_();
    String errorMessage;

    if (taskExecutor == null) {
      errorMessage = "Scheduler not set. Not logging error/warn";
    } else if (taskExecutor.isInitialized()) {
      int adjustedLevel = logLevel < 0 ? 0 : logLevel;
      adjustedLevel = adjustedLevel >= 9 ? 8 : adjustedLevel;

      taskExecutor.execute(
          new lPt4(this, adjustedLevel, message, argA, argB, argC));
      return;
    } else {
      errorMessage = "Scheduler not initialized. Not logging error/warn";
    }

    logToAndroid(Log.ERROR, errorMessage);
  }

  protected final void logToAndroid(int logLevel, String message) {
    Log.println(logLevel, this_(), message);
  }

  protected final boolean isLoggable(int logLevel) {
    return Log.isLoggable(this_(), logLevel);
  }

  public final String interface_() {
    Pair state = getPersistedState().transient_.final__2();

    if (state == null || state == PersistedState.finally_) {
      return null;
    }

    String userId = String.valueOf(state.second);
    String eventId = (String) state.first;
    int bufferSize = String.valueOf(userId).length() + 1 + String.valueOf(eventId).length();
    StringBuilder builder = new StringBuilder(bufferSize);
    builder.append(userId);
    builder.append(":");
    builder.append(eventId);

    return builder.toString();
  }
}
