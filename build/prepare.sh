#!/usr/bin/env bash
# Runs in Maven's initialize phase: puts the AARs' classes on the class path (target/classes for
# main, target/test-classes for test-only ones), links the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_, generates R, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.lanvefen.pronunciation
stamp=$T/prepare.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml build -newer "$stamp")" ]; then
  exit 0
fi
rm -rf $T/aars $T/generated-sources/r $T/generated-sources/r-libs $T/r-gen
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/generated-sources/r-libs $T/r-gen

tr ':' '\n' < $T/aar-main.txt | sed '/^$/d' | sort -u > $T/aar-main.list
tr ':' '\n' < $T/aar-test.txt | sed '/^$/d' | sort -u | comm -23 - $T/aar-main.list > $T/aar-test.list

unpack() { # $1 aar, $2 classes dir; prints the unpacked folder
  local dir=$T/aars/$(basename "$1" .aar)
  mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  echo "$dir"
}

res_args=() packages=()
while read -r aar; do
  dir=$(unpack "$aar" $T/classes)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither the <id name=".."/> shorthand nor the API 31 attribute android:lStar.
    { grep -rlE '<id name=|android:lStar' "$dir/res" || true; } | while read -r f; do
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g;
        s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;
        s#android:lStar#android_lStar#g' "$f"
    done
    res_args+=(-S "$dir/res")
  fi
  if { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; } || [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $T/aar-main.list
while read -r aar; do unpack "$aar" $T/test-classes > /dev/null; done < $T/aar-test.list

extra=$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK --min-sdk-version 24 --target-sdk-version 34 --extra-packages "$extra" \
  -J $T/r-gen -F $T/resources.ap_ > $T/aapt.log

app_dir=${PKG//.//}
mkdir -p $T/generated-sources/r/$app_dir
mv $T/r-gen/$app_dir/R.java $T/generated-sources/r/$app_dir/R.java
cp -r $T/r-gen/. $T/generated-sources/r-libs/

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
EOF
touch "$stamp"
