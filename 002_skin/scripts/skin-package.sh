#!/usr/bin/env bash
# Called by Maven in generate-resources (see 002_skin/pom.xml, maven-antrun-plugin). Packages the skin:
#   1. aapt: AndroidManifest.xml + res/ (the names R.java lists) -> an APK-format resource package
#   2. jarsigner: signs it with the developer's debug key, as debug builds of the app are signed
#      (~/.android/debug.keystore, alias androiddebugkey, password android; created as the Android
#      build tools create it when absent); the app applies only a skin signed like itself
#   3. writes it to target/classes/assets/jm_year.skin: the skin jar carries it where the app finds its
#      shipped skin (class-loader resource assets/jm_year.skin), and the app and the server stand-in
#      take it from there
# Skipped when the output is newer than its inputs.
# Usage: skin-package.sh <project.basedir> <project.build.directory> [framework-res.apk]
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
OUT=$TARGET/classes/assets/jm_year.skin
KEYSTORE=$HOME/.android/debug.keystore

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "skin-package: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

if [ ! -f "$KEYSTORE" ]; then
  mkdir -p "$(dirname "$KEYSTORE")"
  tmp=$(mktemp "$KEYSTORE.XXXXXX") && rm -f "$tmp"
  keytool -genkeypair -keystore "$tmp" -storetype JKS -storepass android -keypass android \
    -alias androiddebugkey -keyalg RSA -keysize 2048 -validity 10000 -dname "CN=Android Debug,O=Android,C=US" >/dev/null 2>&1
  mv -n "$tmp" "$KEYSTORE"; rm -f "$tmp"
  echo "skin-package: created the debug keystore $KEYSTORE"
fi

if [ -f "$OUT" ] && [ "$OUT" -nt "$KEYSTORE" ] && [ -z "$(find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" -newer "$OUT" -print -quit)" ]; then
  echo "skin-package: $OUT up to date"
  exit 0
fi

mkdir -p "$(dirname "$OUT")"
aapt package -f -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" -I "$FRAMEWORK" -F "$TARGET/skin-unsigned.apk"
cp "$TARGET/skin-unsigned.apk" "$TARGET/skin-signed.apk"
jarsigner -keystore "$KEYSTORE" -storepass android -keypass android -sigalg SHA256withRSA -digestalg SHA-256 \
  "$TARGET/skin-signed.apk" androiddebugkey >/dev/null
mv "$TARGET/skin-signed.apk" "$OUT"
echo "skin-package: $OUT"
