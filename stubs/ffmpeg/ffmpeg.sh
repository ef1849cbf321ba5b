#!/bin/sh
# Stand-in for the ffmpeg executable that the real app ships per ABI inside the asset archive
# "lcodecs.so": build/aapt.sh packs this launcher as its entries armeabi-v7a and arm64, and it
# hands on to Debian's ffmpeg. exec, so that Process.destroy() stops ffmpeg itself.
exec ffmpeg -nostdin "$@"
