#!/usr/bin/env bash
# Build step (run by the pom in "initialize"): unpacks the AARs that maven-dependency-plugin copied
# and their classes.jar into target/classes (the class path), runs Debian's aapt to write R for the
# app's packages and each AAR's package plus the resources file Robolectric reads, and links the
# source files that are not on the pom's left-out list into the tree the compilers read.
set -euo pipefail
aar_dir=$1
target=$2
pom=$3
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

res_args=()
packages=(com.soltanor.android.navigation com.soltanor.lib.base com.soltanor.lib.task com.jz.dialog)
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$aar_dir"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aar_dir/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt takes no <id name="x"/> in values files: write them as <item type="id" name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    # androidx.test (test-*.aar) is for the tests alone
    out=$target/classes; [ "${name#test-}" != "$name" ] && out=$target/test-classes
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    touch "$dir"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "${name#test-}" = "$name" ] && packages+=("$pkg")
done

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --custom-package com.soltanor.android \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# What Robolectric reads to load the app's resources, manifest and assets
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.soltanor.android
PROPS

# Sources: src/main/java and stubs/lib/java, all but the files on the pom's left-out list
src_tree=$target/sources
rm -rf "$src_tree"; mkdir -p "$src_tree"
left_out=$(sed -n 's#.*<exclude>\(.*\)</exclude>.*#\1#p' "$pom")
for src in "$root/src/main/java" "$root/stubs/lib/java"; do
  [ -d "$src" ] || continue
  (cd "$src" && find . -name '*.java' -o -name '*.kt' | sed 's#^\./##') | while read -r f; do
    grep -qxF "$f" <<<"$left_out" && continue
    mkdir -p "$src_tree/$(dirname "$f")"; ln -sf "$src/$f" "$src_tree/$f"
  done
done
