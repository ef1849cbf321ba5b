#!/bin/sh
# Stand-in for the ffmpeg executable that the real app ships per ABI inside the asset archive
# "lcodecs.so": build/aapt.sh packs this launcher as its entries armeabi-v7a and arm64, and it
# hands on to Debian's ffmpeg. Process.destroy() is repeated until the process ends, and ffmpeg
# exits from inside its signal handler after a fourth signal, which can hang it; so ffmpeg runs as
# a child that is handed only the first TERM, and the launcher ends when ffmpeg has.
trap 'trap "" TERM; stop=1; kill -TERM $pid 2>/dev/null' TERM
ffmpeg -nostdin "$@" &
pid=$!
[ -z "$stop" ] || kill -TERM $pid
wait $pid; status=$?
while kill -0 $pid 2>/dev/null; do wait $pid; status=$?; done
exit $status
