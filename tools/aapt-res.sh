#!/usr/bin/env bash
# Compile app + AAR resources with aapt (v1) against the API-29 framework-res.apk.
# Output: target/generated-sources/r/**/R.java (app + one per library package),
#         target/resources.ap_ (binary resources + manifest; Robolectric loads it via
#         com/android/tools/test_config.properties -> android_resource_apk)
# Library res dirs are passed in alphabetical order (first -S wins on a name clash).
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
STAMP="$TARGET/aapt.stamp"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# extract target/aar-files/{main,test}/X.aar -> target/{aars,test-aars}/X/
unpack() { # $1 = dir of .aar files, $2 = output dir
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$2/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
      # aapt1 does not know aapt2's short <id name="x"/> form (lifecycle/savedstate 2.3+)
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        # aapt1 wants ids to exist before an @id/ reference (aapt2 does not): use @+id/
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
  done
}
unpack "$TARGET/aar-files/main" "$AARS"
unpack "$TARGET/aar-files/test" "$TARGET/test-aars"

# skip if nothing changed since last run
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$BASE/tools" "$AARS" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

APP_RES="$BASE/src/main/res"
PUB="$APP_RES/values/public.xml"
REMAP=()
# aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins another
# type (e.g. anim) to 0x7f01xxxx: build with that type at a free type id TT, then swap 01<->TT
# in the binary output and R.java with tools/ResTypeRemap.java.
if [ -f "$PUB" ] && grep -o '<public [^>]*>' "$PUB" | grep -v 'type="attr"' | grep -qi 'id="0x7f01'; then
  used=$(grep -oi 'id="0x7f[0-9a-f][0-9a-f]' "$PUB" | cut -c9-10 | tr 'A-F' 'a-f' | sort -u)
  for TT in 02 03 04 05 06 07 08 09 0a 0b 0c 0d 0e 0f 10 11 12 13 14 15 16 17 18 19; do
    echo "$used" | grep -qx "$TT" || break
  done
  rm -rf "$TARGET/app-res"; cp -r "$APP_RES" "$TARGET/app-res"; APP_RES="$TARGET/app-res"
  sed -i "s/id=\"0x7f01/id=\"0x7f$TT/Ig" "$APP_RES/values/public.xml"
  REMAP=(01:$TT $TT:01)
fi
RES_ARGS=(-S "$APP_RES")
PKGS=()
for d in $(ls -d "$AARS"/*/ | sort); do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # src/main/java holds androidx.lifecycle.runtime.R (view_tree_lifecycle_owner is pinned)
    [ "$pkg" = androidx.lifecycle.runtime ] || PKGS+=("$pkg")
  fi
done
# a package that reads R although no AAR brings it
PKGS+=(com.yandex.div)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$APK"
set +x
if [ ${#REMAP[@]} -gt 0 ]; then
  java "$BASE/tools/ResTypeRemap.java" "$APK" "$GEN" "${REMAP[@]}"
fi
touch "$STAMP"
