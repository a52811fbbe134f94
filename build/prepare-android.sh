#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, links the app's and the libraries'
# resources with Debian's aapt (R.java and the resources apk that Robolectric reads), writes
# Robolectric's test_config.properties and builds the native library stand-in from stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.velrabex.umatechnolog.statussaver.whatscan
rm -rf $T/aar-unpacked $T/generated-sources/r $T/lib-ids $T/assets
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/lib-ids/values $T/native $T/tmp

unpack() { # $1 = folder of AARs, $2 = class output folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    echo "$dir" >> $T/aar-unpacked/"$(basename "$1")".list
  done
}
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

res_args=() packages=()
while read -r dir; do
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages+=("$p")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # aapt v1 reads neither <id name=.../> nor a format on a redeclared android: attribute.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  res_args+=(-S "$dir/res")
done < $T/aar-unpacked/main.list

# Library layouts refer to some ids before they create them: declare every @+id once.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar-unpacked/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/lib-ids/values/lib_ids.xml

# The app's assets and the libraries' (libphonenumber's metadata among them), merged.
mkdir -p $T/assets
for dir in src/main/assets $T/aar-unpacked/*/assets; do
  if [ -d "$dir" ]; then cp -r "$dir"/. $T/assets/; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res "${res_args[@]}" -S $T/lib-ids -A $T/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS

gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o $T/native/libnative-lib.so stubs/native-lib/native-lib.c
