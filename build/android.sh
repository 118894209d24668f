#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called by the pom's antrun step):
#  1. unpack every AAR that dependency:copy-dependencies put in target/aar: its jars' classes go into
#     target/classes (javac's and Robolectric's class path), its res/ is kept for aapt;
#  2. Debian's aapt makes R.java for the app's five R packages and for every library with resources,
#     and the resource package that Robolectric reads;
#  3. the test config that tells Robolectric where the manifest and the resource package are.
set -euo pipefail
base="$1"; framework="$2"
target="$base/target"
aars="$target/aar"; unpacked="$target/aar-unpacked"; classes="$target/classes"
mkdir -p "$unpacked" "$classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

resdirs=(); packages="com.ixleto.common:cn.belmeria.android:com.sxw.common:com.telrolor"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in $(find "$dir" -name '*.jar'); do unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" -A "$base/src/main/assets" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.ixleto.parent
PROPS
