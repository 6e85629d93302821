#!/usr/bin/env bash
# Links the app's resources with those of its AARs (Debian's aapt) into target/app.apk and the
# R classes, and unpacks each AAR's classes where javac and the tests find them.
set -euo pipefail
t=target
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=
for aar in "$t"/aars/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  case "$(basename "$d")" in monitor-*|espresso-*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ -d "$d/res" ] || continue
  # Debian's aapt takes an id only as <item type="id" .../>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
  res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.apk" --extra-packages "${pkgs#:}"
echo "android_resource_apk=$(pwd)/$t/app.apk" > "$t/test-classes/com/android/tools/test_config.properties"
