#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR, puts each unpacked AAR's classes on the class path
# and has Debian's aapt make R for the app and every library package, plus the resource APK that
# Robolectric reads.
set -euo pipefail
T=target; A=$T/aars; G=$T/generated-sources/r
mkdir -p "$G" "$T/classes" "$A"
res=(); pkgs=()
for f in "$T"/aar-files/*.aar; do
  d=$A/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    unzip -qo "$d/classes.jar" -d "$T/classes" >/dev/null 2>&1 || true; touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ]; then
    grep -rlE '<id name=' "$d/res" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'  || true
    res+=(-S "$d/res")
  fi
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.gallatro.weiwo$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/resources.ap_" --extra-packages "$extra"
